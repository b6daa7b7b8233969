/*
 * Renders a MenuProvider's items as a row of text labels in a RecyclerView and routes taps back to
 * the provider. setMenuProvider must run first. It caches the item list that getItemCount counts
 * and triggers a full rebind. Each bind hands the provider and position to a FunctionStatusHolder.
 * The holder styles the label from the provider's selected index and dimmed flag, and keeps both
 * so a tap can call selectItem for that position.
 */
package com.pribetix.camera.view.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.view.menu.holder.base.MenuItem;
import com.pribetix.camera.view.menu.holder.base.MenuProvider;

import java.util.List;

public class FunctionStatusAdapter extends RecyclerView.Adapter {
    private MenuProvider menuProvider;
    private List<MenuItem> items;
    private Context context;
    private boolean enabled; // 是否启用

    public FunctionStatusAdapter(@NonNull Context context) {
        this.context = context;
    }

    public void setMenuProvider(MenuProvider provider) {
        menuProvider = provider;
        // provider must be non-null here. The list fetched now is what getItemCount counts until
        // this method is called again.
        items = menuProvider.getItems();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before any provider is set, the list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates FunctionStatusHolder, so this check passes for
        // every row it made.
        if (holder instanceof FunctionStatusAdapter.FunctionStatusHolder) {
            ((FunctionStatusHolder) holder).bind(menuProvider, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach it.
        return new FunctionStatusHolder(LayoutInflater.from(context).inflate(R.layout.camera_top_function_status_item, parent, false));
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public class FunctionStatusHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MenuProvider provider;
        private int position;
        private View container;
        private TextView nameView;

        public FunctionStatusHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_status_layout);
            nameView = itemView.findViewById(R.id.tv_status_name);
            // Only the inner container takes clicks, not the whole itemView.
            container.setOnClickListener(this);
        }

        public void bind(MenuProvider provider, int position) {
            this.provider = provider;
            this.position = position;
            nameView.setText(provider.getItems().get(this.position).getName());
            // Selected label gets the state background and white text. Others get a transparent
            // background and text that is grey when the provider is dimmed, else white.
            if (provider.getSelectedIndex() == position) {
                //选中状态
                nameView.setBackgroundResource(R.drawable.camera_top_menu_state_bg);
                nameView.setTextColor(Color.WHITE);
            } else {
                //非选中状态
                nameView.setBackgroundColor(Color.TRANSPARENT);
                if (provider.isDimmed()) {
                    //置灰
                    nameView.setTextColor(nameView.getContext().getResources().getColor(R.color.credit_black_80));
                } else {
                    //白色
                    nameView.setTextColor(Color.WHITE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // provider stays null until the first bind, so a tap before binding is ignored.
            if (provider != null) {
                provider.selectItem(position);
            }
        }
    }
}
