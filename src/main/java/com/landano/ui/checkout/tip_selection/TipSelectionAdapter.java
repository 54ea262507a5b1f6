/*
 * Supplies one dialog row per tip option, each showing the option's price formatted with its
 * currency. The options live in this class's own list, not in ArrayAdapter's storage, so getCount
 * is overridden to report their number, and the base getItem does not see them.
 */
package com.landano.ui.checkout.tip_selection;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;
import com.landano.data.PriceFormatter;
import com.landano.data.tip.TipSelectionOption;

import java.util.List;

public class TipSelectionAdapter extends ArrayAdapter<TipSelectionOption>{

    private final List<TipSelectionOption> options;
    private final PriceFormatter priceFormatter;

    public TipSelectionAdapter(Context context, List<TipSelectionOption> tipSelectionOptions, PriceFormatter priceFormatter) {
        super(context, R.layout.select_dialog_singlechoice);
        options = tipSelectionOptions;
        this.priceFormatter = priceFormatter;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only new rows are inflated and given a ViewHolder. Recycled views reuse the holder
        // stored in their tag, so the TextView lookup happens once per view.
        if (view == null){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_dialog_singlechoice, parent, false);
            view.setTag(new ViewHolder(view));
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        TipSelectionOption option = options.get(position);
        holder.price.setText(priceFormatter.format(option.price(), option.currency()));
        return view;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    static class ViewHolder{

        @BindView(android.R.id.text1)
        TextView price;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
