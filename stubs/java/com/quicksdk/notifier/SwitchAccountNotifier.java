// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here: the game's listener for a switch of account; a login result, so it is a LoginNotifier.
package com.quicksdk.notifier;

public interface SwitchAccountNotifier extends LoginNotifier {
}
