package com.torvato.sdk.confuse.adapter;

import android.view.View;

import com.torvato.sdk.confuse.account.AccountRemover;

class ItemDeleteListener implements View.OnClickListener {

    final AccountAdapter adapter;
    final int position;

    ItemDeleteListener(AccountAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new AccountRemover(adapter.context)
                .removeAccount(this.adapter.context, adapter.items.get(position).getAccountId());
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();

        if (adapter.deleteListener != null) {
            adapter.deleteListener.onClick(v);
        }
    }
}
