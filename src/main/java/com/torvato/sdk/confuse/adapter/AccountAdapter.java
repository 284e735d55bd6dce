package com.torvato.sdk.confuse.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.account.Account;
import com.torvato.sdk.framework.utils.CommonUtil;

import java.util.List;

public class AccountAdapter extends BaseAdapter {

    Context context;
    View.OnClickListener deleteListener;
    List<Account> items;
    public AccountAdapter(Context context, List<Account> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (items != null) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(
                    CommonUtil.getResourcesID(StringDecoder.ee("aWNlZm94X2xvZ2luX2FjY291bnRfbW9yZV9pdGVt"),
                            StringDecoder.ee("bGF5b3V0"), context), null);
            holder = new ViewHolder();
            holder.nameView = convertView.findViewById(CommonUtil
                    .getResourcesID(StringDecoder.ee("bmFtZQ=="), StringDecoder.ee("aWQ="), context));
            holder.deleteView = convertView.findViewById(CommonUtil
                    .getResourcesID(StringDecoder.ee("ZGVsZXRl"), StringDecoder.ee("aWQ="), context));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setFocusable(false);
        holder.nameView.setText(items.get(position).getUsername());
        holder.deleteView.setFocusable(false);
        holder.deleteView.setOnClickListener(new ItemDeleteListener(this, position));

        if (position == 0) {
            // 第一行
            convertView.setBackgroundResource(CommonUtil.getResourcesID(StringDecoder.ee("aWNlZm94X3Nka19saXN0dmlld19iZ19ncmF5"),
                    StringDecoder.ee("ZHJhd2FibGU="), context));
        } else {
            convertView.setBackgroundResource(CommonUtil.getResourcesID(StringDecoder.ee("aWNlZm94X3Nka19saXN0dmlld19iZ193aGl0ZQ=="),
                    StringDecoder.ee("ZHJhd2FibGU="), context));
        }
        return convertView;
    }

    public class ViewHolder {
        private TextView nameView;
        private ImageView deleteView;
    }
}
