/*
 * Backs an expandable shopping cart list in which groups are shops and children are each shop's
 * products from getProdList. Rows mirror the models' chosen and edit flags, and taps flip those
 * flags on the models directly. Whatever else a tap should change is handed to interfaces the host
 * registers through the setters. The check and count listeners must be set before rows are tapped,
 * because their callbacks are called without a null check. The editor and click listeners are
 * optional.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.vo.RsShopCartV0;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 购物车：组为店铺，子项为店铺下的商品。勾选、加减数量、删除都交给页面实现的接口处理
 */
public class ShopcatAdapter extends BaseExpandableListAdapter {

    /**
     * The adapter keeps this reference, so changes the host makes to the list appear after
     * notifyDataSetChanged.
     */
    private List<RsShopCartV0.ShopCart> groups;
    private Context mContext;
    /**
     * Must be set before any shop or product checkbox is tapped.
     */
    private CheckInterface checkInterface;
    /**
     * Must be set before any increase, decrease or delete control is tapped.
     */
    private ModifyCountInterface modifyCountInterface;
    /**
     * Optional; it is notified only when set.
     */
    private GroupEditorListener groupEditorListener;
    private ClickListener clickListener;

    public ShopcatAdapter(List<RsShopCartV0.ShopCart> groups, Context context) {
        this.groups = groups;
        this.mContext = context;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void setGroupEditorListener(GroupEditorListener groupEditorListener) {
        this.groupEditorListener = groupEditorListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getProdList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getProdList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids here and in getChildId. hasStableIds returning false tells the
        // list view these ids may change when the data does.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;
        // Views are looked up once per inflated group row and kept in its tag; recycled rows reuse
        // them.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shop_cart_group_item, parent, false);
            holder = new GroupViewHolder();
            holder.cbShop = (CheckBox) convertView.findViewById(R.id.store_checkBox);
            holder.tvShopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
            holder.tvEdit = (TextView) convertView.findViewById(R.id.tv_edit);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        final RsShopCartV0.ShopCart group = groups.get(groupPosition);
        holder.tvShopName.setText(group.getSHOPNAME());
        // The check state is set from the model on every bind, because a recycled row still holds
        // the previous shop's check.
        holder.cbShop.setChecked(group.isChoosed());
        // The label shows the done text while the shop is in edit mode and the edit text
        // otherwise.
        holder.tvEdit.setText(group.isActionBarEditor() ? "完成" : "编辑");
        // The listener is reattached on each bind, so it captures this row's group and position
        // rather than those from the view's earlier use.
        holder.cbShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model flag is set before checkGroup runs, so the shop already holds the new
                // chosen state when the host is told.
                group.setChoosed(((CheckBox) v).isChecked());
                checkInterface.checkGroup(groupPosition, ((CheckBox) v).isChecked());
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After edit mode is flipped, notifyDataSetChanged redraws the children. Their
                // delete buttons are visible only while their shop is in edit mode.
                group.setActionBarEditor(!group.isActionBarEditor());
                if (groupEditorListener != null) {
                    groupEditorListener.groupEditor(groupPosition);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shop_cart_child_item, parent, false);
            holder = new ChildViewHolder();
            holder.cbGood = (CheckBox) convertView.findViewById(R.id.single_checkBox);
            holder.ivGood = (ImageView) convertView.findViewById(R.id.iv_goods_photo);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_goods_price);
            holder.tvDecrease = (TextView) convertView.findViewById(R.id.tv_decrease);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tvIncrease = (TextView) convertView.findViewById(R.id.tv_increase);
            holder.tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        final RsShopCartV0.ShopCart group = groups.get(groupPosition);
        final RsShopCartV0.ShopCartGood good = group.getProdList().get(childPosition);
        // The image path is the fixed image location followed by GOODSIMAGE. A failed load shows
        // the first_image resource instead.
        Glide.with(mContext).load("http://203.0.113.10:8080/images/" + good.getGOODSIMAGE())
                .error(R.mipmap.first_image).into(holder.ivGood);
        holder.tvName.setText(good.getPRODNAME());
        // The "#.##" pattern keeps at most two decimals and drops trailing zeros: 12.0 shows as
        // ￥12, 12.5 as ￥12.5 and 3.456 as ￥3.46.
        holder.tvPrice.setText("￥" + new DecimalFormat("#.##").format(good.getPRICE()));
        holder.tvNum.setText(good.getCOUNT() + "");
        holder.cbGood.setChecked(good.isChoosed());
        // The delete control follows the shop's edit flag, not the product's own state.
        holder.tvDelete.setVisibility(group.isActionBarEditor() ? View.VISIBLE : View.GONE);
        holder.cbGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product's chosen flag is set before checkChild runs, mirroring the group
                // checkbox.
                good.setChoosed(((CheckBox) v).isChecked());
                checkInterface.checkChild(groupPosition, childPosition, ((CheckBox) v).isChecked());
            }
        });
        holder.tvIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's count view so the host can write the new count into it
                // directly. isChecked is read from the checkbox at the moment of the tap.
                modifyCountInterface.doIncrease(groupPosition, childPosition, holder.tvNum, holder.cbGood.isChecked());
            }
        });
        holder.tvDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountInterface.doDecrease(groupPosition, childPosition, holder.tvNum, holder.cbGood.isChecked());
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is delegated entirely to the host; the adapter does not remove the
                // product from its list.
                modifyCountInterface.childDelete(groupPosition, childPosition);
            }
        });
        // A tap anywhere on the product row is forwarded only when a ClickListener is set.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onChildClick(v, groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive selection and clicks in the expandable list view.
        return true;
    }

    /**
     * Caches the shop checkbox, shop name and edit label of one group row.
     */
    class GroupViewHolder {
        CheckBox cbShop;
        TextView tvShopName;
        TextView tvEdit;
    }

    /**
     * Caches the eight views of one product row, so rebinding needs no lookups.
     */
    class ChildViewHolder {
        CheckBox cbGood;
        ImageView ivGood;
        TextView tvName;
        TextView tvPrice;
        TextView tvDecrease;
        TextView tvNum;
        TextView tvIncrease;
        TextView tvDelete;
    }

    /**
     * 店铺和商品的勾选
     */
    public interface CheckInterface {
        /**
         * Called after the shop's chosen flag has already been set to isChecked.
         */
        void checkGroup(int groupPosition, boolean isChecked);

        /**
         * Called after the product's chosen flag has already been set to isChecked.
         */
        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    /**
     * 商品数量的加、减、直接修改和删除
     */
    public interface ModifyCountInterface {
        /**
         * showCountView is the row's count TextView, and isChecked is the product checkbox state
         * at the time of the tap. The adapter does not change the count itself.
         */
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void doUpdate(int groupPosition, int childPosition, View showCountView, boolean isChecked, int count);

        /**
         * Called when a product's delete control is tapped; that control is shown only while its
         * shop is in edit mode.
         */
        void childDelete(int groupPosition, int childPosition);
    }

    /**
     * 店铺的编辑状态切换
     */
    public interface GroupEditorListener {
        /**
         * Called after the shop's edit flag has been flipped and before the adapter redraws.
         */
        void groupEditor(int groupPosition);
    }

    /**
     * 点击商品
     */
    public interface ClickListener {
        /**
         * view is the whole product row that was tapped.
         */
        void onChildClick(View view, int groupPosition, int childPosition);
    }
}
