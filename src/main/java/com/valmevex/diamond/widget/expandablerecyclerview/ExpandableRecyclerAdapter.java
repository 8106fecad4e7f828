/*
 * Holds parent items, a parallel list of expanded flags and a flattened list. The flattened list
 * has each parent followed by its children when that parent is expanded. RecyclerView reads only
 * the flattened list, and an entry's type depends on whether it is a ParentListItem. A parent
 * click flips its flag, rebuilds the flattened list and refreshes everything. Subclasses create
 * and bind both holder kinds, and each parent holder gets its expanded state before being bound.
 */
package com.valmevex.diamond.widget.expandablerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开列表：父项与（展开时的）子项拼成一个平铺列表，点击父项展开/收起
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private List<ParentListItem> mParentItemList;
    /**
     * One flag per parent, at the same index as in mParentItemList, seeded once from
     * isInitiallyExpanded; both lists must keep the same size.
     */
    private List<Boolean> mExpanded = new ArrayList<>();
    private List<Object> mItemList = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<ParentListItem> parentItemList) {
        mParentItemList = parentItemList;
        for (ParentListItem parent : parentItemList) {
            mExpanded.add(parent.isInitiallyExpanded());
        }
        flatten();
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    /**
     * Must run again after any flag change; parents A (expanded, two children) and B (collapsed)
     * flatten to A, a1, a2, B.
     */
    private void flatten() {
        mItemList.clear();
        for (int i = 0; i < mParentItemList.size(); i++) {
            ParentListItem parent = mParentItemList.get(i);
            mItemList.add(parent);
            // A null child list is treated as having no children.
            if (mExpanded.get(i) && parent.getChildItemList() != null) {
                mItemList.addAll(parent.getChildItemList());
            }
        }
    }

    public Object getItem(int position) {
        return mItemList.get(position);
    }

    // 平铺位置所属父项的下标
    public int getParentPosition(int position) {
        int parent = -1;
        for (int i = 0; i <= position; i++) {
            if (getItemViewType(i) == TYPE_PARENT) {
                parent++;
            }
        }
        return parent;
    }

    // 父项在平铺列表中的位置
    public int getParentWrapperIndex(int parentPosition) {
        // Found by equals in the flattened list, scanning from its start.
        return mItemList.indexOf(mParentItemList.get(parentPosition));
    }

    @Override
    public long getItemId(int position) {
        // Ids are flattened positions, so an item's id changes when a parent above it expands or
        // collapses.
        return position;
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries are told apart only by type, so a child object that also implements
        // ParentListItem would be shown as a parent.
        return mItemList.get(position) instanceof ParentListItem ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_CHILD) {
            return onCreateChildViewHolder(viewGroup);
        }
        final PVH holder = onCreateParentViewHolder(viewGroup);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent index is worked out at click time, because toggling earlier parents
                // shifts positions after this holder was created.
                int parentPosition = getParentPosition(holder.getAdapterPosition());
                // The new state comes from the holder's flag, which onBindViewHolder copies from
                // mExpanded.
                mExpanded.set(parentPosition, !holder.isExpanded());
                flatten();
                // The whole list is refreshed because the inserted or removed child rows are not
                // reported one by one.
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_PARENT) {
            PVH parentHolder = (PVH) holder;
            parentHolder.setExpanded(mExpanded.get(getParentPosition(position)));
            onBindParentViewHolder(parentHolder, position, (ParentListItem) mItemList.get(position));
        } else {
            onBindChildViewHolder((CVH) holder, position, mItemList.get(position));
        }
    }
}
