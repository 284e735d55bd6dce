// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here: the step an error was reported from.
package com.quicksdk.ex;

public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
