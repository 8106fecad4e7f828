/*
 * Adapts a list of strings for a RecyclerView that can show its rows either as grid cells or as
 * list rows, chosen by a flag set through switchMode. The flag also serves as the item view type.
 * Because of that, RecyclerView keeps grid and list holders in separate pools and never hands a
 * holder of one layout to the other.
 */
package com.valmevex.diamond.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and read directly by getItemCount, so it must be non-null whenever the RecyclerView
     * asks for the count.
     */
    public ArrayList<String> datas = null;
    //当前布局模式：true为网格，false为列表
    private boolean mIsGrid;

    public ProductListAdapter(ArrayList<String> data) {
        this.datas = data;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    //布局模式作为条目类型，两种模式的ViewHolder不互相复用
    @Override
    public int getItemViewType(int position) {
        // Grid mode gives view type 1 and list mode gives 0; every position shares the same type
        // at any one time.
        return mIsGrid ? 1 : 0;
    }

    //根据当前布局模式创建对应的ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Grid mode inflates item_collection_goods into a GridHolder; list mode inflates
        // item_address into a ListHolder, both without attaching to the parent.
        if (mIsGrid){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collection_goods, viewGroup, false);
            holder = new GridHolder(view);
        }else{
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_address, viewGroup, false);
            holder = new ListHolder(view);
        }

        return holder;
    }

    //根据当前布局模式绑定对应的item
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (mIsGrid){
            GridHolder gridHolder = (GridHolder) viewHolder;
        }else{
            ListHolder listHolder = (ListHolder) viewHolder;
        }
    }

    /**
     * Only stores the flag. The caller must notify the adapter, for example with
     * notifyDataSetChanged, before existing rows are recreated with the new view type.
     */
    public void switchMode(boolean mode) {
        mIsGrid = mode;
    }

    class GridHolder extends RecyclerView.ViewHolder {
        public GridHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    class ListHolder extends RecyclerView.ViewHolder {


        public ListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
