/*
 * Shows the shopping cart as an expandable list in which each group is a shop (ShopCartBean) and
 * each child is an item in that shop (ShopCartGoodsBean). A single click listener handles every
 * click, choosing its action by view id; getAdapterListener hands the same listener to the host
 * screen so its select-all, submit and delete buttons go through one switch. Selection changes go
 * through ShopCartUtil, then setSettleInfo sends fresh totals to the OnShopCartChangeListener and
 * notifyDataSetChanged redraws the rows. Quantity changes, deletion, clearing and order creation
 * post to server endpoints. Delete and clear post RefreshShopCartEvent so a subscriber reloads the
 * cart, while a created order finishes all activities and opens the purchase order screen.
 */
package com.valmevex.diamond.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.valmevex.diamond.Manager.AppManager;
import com.valmevex.diamond.MyApplication;
import com.valmevex.diamond.R;
import com.valmevex.diamond.activity.AuthenticateActivity;
import com.valmevex.diamond.activity.DiamondDetailsActivity;
import com.valmevex.diamond.activity.GoodsDetailsActivity;
import com.valmevex.diamond.activity.PurchaseOrderActivity;
import com.valmevex.diamond.activity.ShopHomeActivity;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.callback.OnShopCartChangeListener;
import com.valmevex.diamond.component.CircleImageView;
import com.valmevex.diamond.dialog.GoodsDeleteDialog;
import com.valmevex.diamond.dialog.GoodsDeleteDialog.DeleteGoodsInterface;
import com.valmevex.diamond.eventbus.HomeEvent;
import com.valmevex.diamond.eventbus.RefreshShopCartEvent;
import com.valmevex.diamond.model.ShopCartBean;
import com.valmevex.diamond.model.ShopCartGoodsBean;
import com.valmevex.diamond.model.ShopCartSpecBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.NetWorkUtil;
import com.valmevex.diamond.utils.SharedPreferencesHelper;
import com.valmevex.diamond.utils.ShopCartUtil;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ShopCartExpandableListAdapter extends BaseExpandableListAdapter{
	private List<ShopCartBean> mListGoods = new ArrayList<ShopCartBean>();
	private Context mContext;
	/**
	 * Holds the last select-all state returned by ShopCartUtil and is forwarded to the change
	 * listener by selectAll().
	 */
	private boolean isSelectAll = false;
	/**
	 * Set when an order request starts and cleared only in that request's onError, so after a
	 * successful order further submit clicks send nothing.
	 */
	private boolean isCreatOrder = false;
	private ImageManager imageManager;
	/**
	 * Optional; every use checks for null first, so with no listener set, totals and select-all
	 * changes are simply not reported.
	 */
	private OnShopCartChangeListener mChangeListener;
	SharedPreferencesHelper sp;

	public ShopCartExpandableListAdapter(Context context) {
		mContext = context;
		imageManager = new ImageManager(context);
		sp = SharedPreferencesHelper.getInstance(MyApplication.getInstance());
	}
	
	/**
	 * Keeps the given list itself as the backing data and reports totals at once; the change
	 * listener must already be set for those totals to reach it.
	 */
	public void setList(List<ShopCartBean> list){
		mListGoods = list;
		setSettleInfo();
	}
	
	public void setOnShoppingCartChangeListener(OnShopCartChangeListener l) {
		mChangeListener = l;
	}

	/**
	 * The host screen attaches this to its own isSelectAll, submit_cart and delete_goods views so
	 * their clicks reach the shared switch below.
	 */
	public OnClickListener getAdapterListener() {
		return listener;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mListGoods.get(groupPosition).getList().get(childPosition);
	}

	/**
	 * Ids are plain positions, which matches hasStableIds() returning false.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mListGoods.get(groupPosition).getList().size();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {		
		// Reuses the holder kept in a recycled row's tag so findViewById runs only when a row is
		// first inflated.
		Childholder holder = null;
		if(convertView == null){
			holder = new Childholder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart_child, parent, false);
			holder.checkboxChild = (CheckBox) convertView.findViewById(R.id.checkbox_child);
			holder.goodsIcon = (ImageView) convertView.findViewById(R.id.goods_icon);
			holder.diamondIcon = (ImageView) convertView.findViewById(R.id.diamond_icon);
			holder.goodsSn = (TextView) convertView.findViewById(R.id.goods_sn);
			holder.goodsPrice = (TextView) convertView.findViewById(R.id.goods_price);
			holder.goodsView = (LinearLayout) convertView.findViewById(R.id.goods_view);
			holder.cartDel = (ImageView) convertView.findViewById(R.id.cart_del);
			holder.cartAdd = (ImageView) convertView.findViewById(R.id.cart_add);
			holder.goodsDesc = (TextView) convertView.findViewById(R.id.goods_desc);
			holder.cartNum = (TextView) convertView.findViewById(R.id.cart_num);
			convertView.setTag(holder);
		}else{
			holder = (Childholder) convertView.getTag();
		}
		final ShopCartGoodsBean goods = mListGoods.get(groupPosition).getList().get(childPosition);
		holder.goodsSn.setText(StringUtil.getStr(R.string.product_details_tip1, goods.getSn()));
		holder.goodsPrice.setText("¥" + goods.getPrice());
		holder.cartNum.setText(goods.getNum());
		String desc = getGoodsDesc(goods.getGoods_spec());
		holder.goodsDesc.setText(desc);
		// Items of type "4" get the diamond icon, disabled plus and minus buttons, a grey count
		// and the diamond details screen; other items get the goods icon, active buttons and the
		// goods details screen. Each branch sets icon visibility, button state, count colour and
		// row click, so a recycled row never keeps the previous item's look.
		if(goods.getType().equals("4")){
			holder.diamondIcon.setVisibility(View.VISIBLE);
			holder.goodsIcon.setVisibility(View.GONE);
			holder.cartAdd.setEnabled(false);
			holder.cartDel.setEnabled(false);
			holder.goodsView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, DiamondDetailsActivity.class);
					intent.putExtra("goods_id", goods.getGoods_id());
					mContext.startActivity(intent);
				}
			});
			holder.cartNum.setTextColor(Color.parseColor("#cccccc"));
			imageManager.loadGoodsCartImage(goods.getPic(), holder.diamondIcon);
		}else{
			holder.diamondIcon.setVisibility(View.GONE);
			holder.goodsIcon.setVisibility(View.VISIBLE);
			holder.cartAdd.setEnabled(true);
			holder.cartDel.setEnabled(true);
			// The buttons carry the bean so the cart_add and cart_del cases, and later the
			// quantity update callback, can read its car id and update its count.
			holder.cartAdd.setTag(goods);
			holder.cartDel.setTag(goods);
			holder.goodsView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
					intent.putExtra("goods_id", goods.getGoods_id());
					mContext.startActivity(intent);
				}
			});
			holder.cartAdd.setOnClickListener(listener);
			holder.cartDel.setOnClickListener(listener);
			holder.cartNum.setTextColor(Color.parseColor("#000000"));
			imageManager.loadGoodsCartImage(goods.getPic(), holder.goodsIcon);
		}
		
		boolean isChildSelected = mListGoods.get(groupPosition).getList().get(childPosition).isChildSelected();
		holder.checkboxChild.setChecked(isChildSelected);
		// The tag encodes both positions as "group,child", for example "1,3", which the
		// checkbox_child case splits back into two ints.
		holder.checkboxChild.setTag(groupPosition+","+childPosition);
		holder.checkboxChild.setOnClickListener(listener);
		return convertView;
	}
	
	/**
	 * Builds the spec line by quoting each spec name after the prefix, for example names Red and
	 * 18K give 已选择: "Red" "18K"; an empty list gives only the prefix.
	 */
	private String getGoodsDesc(List<ShopCartSpecBean> list){
		StringBuilder builder = new StringBuilder("已选择:");
		for(ShopCartSpecBean bean : list){
			builder.append(" \""+bean.getV_name()+"\"");
		}		
		return builder.toString();
	}
	
	class Childholder{
		CheckBox checkboxChild;
		ImageView goodsIcon,diamondIcon;
		TextView goodsSn;
		TextView goodsPrice;
		TextView goodsDesc;
		TextView cartNum;
		ImageView cartAdd;
		ImageView cartDel;
		LinearLayout goodsView;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mListGoods.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return mListGoods.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		Groupholder holder = null;
		if(convertView == null){
			holder = new Groupholder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart, parent, false);
			holder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
			holder.shopName = (TextView) convertView.findViewById(R.id.shop_name);
			holder.shopLogo = (CircleImageView) convertView.findViewById(R.id.shop_logo);
			holder.line = convertView.findViewById(R.id.group_line);
			holder.shopView = (LinearLayout) convertView.findViewById(R.id.shop_view);
			convertView.setTag(holder);
		}else{
			holder = (Groupholder) convertView.getTag();
		}
		// The divider above a shop is hidden only for the first group, so no line shows at the top
		// of the list.
		holder.line.setVisibility((groupPosition == 0) ? View.GONE : View.VISIBLE);
		holder.shopName.setText(mListGoods.get(groupPosition).getTitle());
		imageManager.loadDefaultCircleImage(mListGoods.get(groupPosition).getLogo(), holder.shopLogo);
		holder.checkbox.setChecked(mListGoods.get(groupPosition).isGroupSelected());
		// The group position goes in the checkbox tag for the checkbox case, and the shop id goes
		// in the shop view tag for the shop_view case.
		holder.checkbox.setTag(groupPosition);
		holder.checkbox.setOnClickListener(listener);
		holder.shopView.setOnClickListener(listener);
		holder.shopView.setTag(mListGoods.get(groupPosition).getId());
		return convertView;
	}
	
	class Groupholder{
		CheckBox checkbox;
		CircleImageView shopLogo;
		TextView shopName;
		View line;
		LinearLayout shopView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows are not selectable as list items; clicks are handled by the checkbox, buttons and
		// views inside each row.
		return false;
	}

	
	/**
	 * Shared by group rows, child rows and the host screen's buttons; each case relies on the tag
	 * type that the view was given when bound.
	 */
	OnClickListener listener = new OnClickListener() {
		@SuppressWarnings("deprecation")
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.checkbox:
				int groupPosition = Integer.parseInt(String.valueOf(v.getTag()));
				// ShopCartUtil toggles the whole shop and returns whether every item is now
				// selected; the listener is told, totals are recomputed and rows redraw to show
				// new checkbox states.
				isSelectAll = ShopCartUtil.selectGroup(mListGoods,groupPosition);
				selectAll();
				setSettleInfo();
				notifyDataSetChanged();
				break;
			case R.id.shop_view:
				String shop_id = String.valueOf(v.getTag());
				Intent shop_home = new Intent(mContext,ShopHomeActivity.class);
				shop_home.putExtra("shop_id",shop_id);
				shop_home.putExtra("type", "1");
				mContext.startActivity(shop_home);
				break;
			// The select-all view must be an ImageView, because its icon is swapped here to match
			// the new state.
			case R.id.isSelectAll:
				isSelectAll = ShopCartUtil.selectAll(mListGoods,isSelectAll);
				if (isSelectAll) {
					((ImageView) v).setImageResource(R.drawable.button_status_check);
				} else {
					((ImageView) v).setImageResource(R.drawable.button_status_uncheck);
				}
				setSettleInfo();
				notifyDataSetChanged();
				break;
			case R.id.submit_cart:
				SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance(MyApplication.getInstance());
				String is_auth = sp.getStringValue("is_auth");
				// Only auth status "2" may submit an order; "1" shows a toast, and any other value
				// opens the authentication screen.
				if(is_auth.equals("2")){
					// 判断是否有已选中的商品
					if(ShopCartUtil.hasSelectedGoods(mListGoods)){
						String car_id = getSelectGoodsCarIds(mListGoods);
						// Skips the request while isCreatOrder is set, so repeated taps do not
						// start a second order.
						if(!isCreatOrder){
							madePurchaseOrder(car_id);
						}
					}else{
						ToastUtils.showShort(mContext, R.string.common_tip239);
					}
				}else if(is_auth.equals("1")){
					ToastUtils.showShort(mContext, R.string.toast_30);
				}else{
					Intent intent = new Intent(mContext,AuthenticateActivity.class);
					intent.putExtra("tag", "persion");
					mContext.startActivity(intent);
				}
				
				break;
			case R.id.delete_goods:
				if(ShopCartUtil.hasSelectedGoods(mListGoods)){
					doDeleteGoods();
				}else{
					ToastUtils.showShort(mContext, R.string.common_tip239);
				}
				break;
			
			case R.id.cart_del:
				ShopCartGoodsBean delBean = (ShopCartGoodsBean) v.getTag();
				// Minus sends minus_sum "1" with an empty add_sum, and plus sends add_sum "1" with
				// an empty minus_sum, so each request carries exactly one of the two parameters.
				updateGoodsNum(delBean.getCar_id(), "", "1", v, false);
				break;
			case R.id.cart_add:
				ShopCartGoodsBean addBean = (ShopCartGoodsBean) v.getTag();
				updateGoodsNum(addBean.getCar_id(), "1", "", v, true);
				break;
			case R.id.checkbox_child:
				String tag = String.valueOf(v.getTag());
				// Only a "group,child" tag is parsed; a tag without a comma leaves selection
				// unchanged.
				if(tag.contains(",")){
					String[] s = tag.split(",");
					int childGroupPosition = Integer.parseInt(s[0]);
					int childPosition = Integer.parseInt(s[1]);
					isSelectAll = ShopCartUtil.selectOne(mListGoods,childGroupPosition,childPosition);
					selectAll();
					setSettleInfo();
					notifyDataSetChanged();
				}
				break;
			}
		}
	};
	
	/**
	 * Asks for confirmation first; if every shop is fully selected, the whole cart is cleared with
	 * one call, otherwise only the selected car ids are deleted.
	 */
	private void doDeleteGoods(){
		GoodsDeleteDialog goodsDeleteDialog = new GoodsDeleteDialog(mContext,new DeleteGoodsInterface() {
			@Override
			public void doDelete() {
				if(ShopCartUtil.isSelectAllGroup(mListGoods)){
					clearCartGoods();
				}else{
					String car_id = getSelectGoodsCarIds(mListGoods);
					deleteCartGoods(car_id);
				}
			}
		});
		goodsDeleteDialog.show();
	}
	
	/**
	 * Joins the car ids of selected items across all shops and drops the trailing comma, for
	 * example ids 12 and 15 give "12,15," then "12,15"; with nothing selected the result is "".
	 */
	private String getSelectGoodsCarIds(List<ShopCartBean> listGoods){
		String car_id = "";
		StringBuilder builder = new StringBuilder(car_id);
		for(int i=0; i<listGoods.size(); i++){
			for(int j=0; j<listGoods.get(i).getList().size(); j++){
				boolean isSelectd = listGoods.get(i).getList().get(j).isChildSelected();
				if(isSelectd){
					builder.append(listGoods.get(i).getList().get(j).getCar_id()+",");
				}
			}
		}
		car_id = builder.toString();
		if(!StringUtil.isEmpty(car_id) && car_id.length() > 0){
			car_id = car_id.substring(0, car_id.length() - 1);
		}
		return car_id;
	}
	
	public String getUser_id(){
		return sp.getStringValue("user_id");
	}
	
	public String getUser_token(){
		return sp.getStringValue("user_token");
	}
	
	/**
	 * Sends the change to the server and changes the local count only in onResponse. The bean is
	 * read from the button's tag and the count TextView is found through the button's parent, so
	 * cart_num must sit under that same parent in the child layout. Unlike the other requests, no
	 * network check is made first.
	 */
	protected void updateGoodsNum(String car_id,final String add_sum,final String minus_sum,final View v,
			final boolean isAdd) {
		HttpParams params = new HttpParams();
		params.put("user_id", getUser_id());
		params.put("user_token", getUser_token());
		params.put("car_id",car_id);
		if(!StringUtil.isEmpty(add_sum)){
			params.put("add_sum", add_sum);
		}
		if(!StringUtil.isEmpty(minus_sum)){
			params.put("minus_sum", minus_sum);
		}
		OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=UserShopCar&a=CarGoodsSumUpdate").tag(this).params(params).execute(new CustomCallback<String>(String.class) {

			@Override
			public void onResponse(boolean isFromCache, String o, Request request, @Nullable Response response) {
				// Updates the bean and the shown number together, then recomputes totals so the
				// settle line follows the new quantity.
				ShopCartUtil.addOrDelGoodsNum(isAdd, (ShopCartGoodsBean)v.getTag(), (TextView) ((View)v.getParent()).findViewById(R.id.cart_num));
				setSettleInfo();
			}
			
		});
	}
	
	
	
	/**
	 * Does not change the local list; on success the refresh event makes a subscriber reload the
	 * cart from the server, and on error only a toast is shown.
	 */
	protected void deleteCartGoods(String car_id) {
		if(!NetWorkUtil.isNetWorkConnected(mContext)){
			ToastUtils.showShort(mContext,R.string.network_disconnect);
		}else{
			HttpParams params = new HttpParams();
			params.put("user_id", getUser_id());
			params.put("user_token", getUser_token());
			params.put("car_id",car_id);
			OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=UserShopCar&a=CarGoodsDelete").tag(this).params(params).execute(new CustomCallback<String>(String.class) {
				@Override
				public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
					super.onError(isFromCache, call, response, e);
					ToastUtils.showShort(mContext, R.string.common_tip240);
				}

				@Override
				public void onResponse(boolean isFromCache, String o, Request request, @Nullable Response response) {
					EventBus.getDefault().post(new RefreshShopCartEvent());
				}
			});
		}
	}
	
	/**
	 * The flag is raised before the request is sent, so a second submit during the request is
	 * ignored by the check in submit_cart.
	 */
	protected void madePurchaseOrder(String car_id) {
		if(!NetWorkUtil.isNetWorkConnected(mContext)){
			ToastUtils.showShort(mContext,R.string.network_disconnect);
		}else{
			isCreatOrder = true;
			HttpParams params = new HttpParams();
			params.put("user_id", getUser_id());
			params.put("user_token", getUser_token());
			params.put("car_id",car_id);
			OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=UserShopCar&a=MadePurchaseOrder").tag(this).params(params).execute(new CustomCallback<String>(String.class) {
				@Override
				public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
					super.onError(isFromCache, call, response, e);
					ToastUtils.showShort(mContext, R.string.common_tip242);
					// Clearing the flag here lets the user submit again after a failed request.
					isCreatOrder = false;
				}

				@Override
				public void onResponse(boolean isFromCache, String o, Request request, @Nullable Response response) {
					ToastUtils.showShort(mContext, R.string.common_tip241);
					//返回首页并重新加载
					AppManager.getAppManager().finishAllActivity();
					EventBus.getDefault().post(new HomeEvent());
					Intent intent = new Intent(mContext,PurchaseOrderActivity.class);
					intent.putExtra("index", 1);
					mContext.startActivity(intent);
				}
			});
		}
	}
	
	/**
	 * Sends only the user id and token, with no car ids; on success the same refresh event as
	 * deleteCartGoods triggers a reload.
	 */
	protected void clearCartGoods() {
		if(!NetWorkUtil.isNetWorkConnected(mContext)){
			ToastUtils.showShort(mContext,R.string.network_disconnect);
		}else{
			HttpParams params = new HttpParams();
			params.put("user_id", getUser_id());
			params.put("user_token", getUser_token());
			OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=UserShopCar&a=CarClear").tag(this).params(params).execute(new CustomCallback<String>(String.class) {
				@Override
				public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
					super.onError(isFromCache, call, response, e);
					ToastUtils.showShort(mContext, R.string.common_tip240);
				}

				@Override
				public void onResponse(boolean isFromCache, String o, Request request, @Nullable Response response) {
					EventBus.getDefault().post(new RefreshShopCartEvent());
				}
			});
		}
	}
	
	/**
	 * Only forwards the current isSelectAll value, so callers must update that field before
	 * calling this.
	 */
	private void selectAll() {// 全选

		if (mChangeListener != null) {
			mChangeListener.onSelectItem(isSelectAll);
		}
	}
	
	/**
	 * Passes the first two strings from ShopCartUtil.getShopCartCount to onDataChange as they are;
	 * a null result or a missing listener skips the report.
	 */
	private void setSettleInfo() {
		String[] info = ShopCartUtil.getShopCartCount(mListGoods);
		if(mChangeListener != null && info != null){
			mChangeListener.onDataChange(info[0], info[1]);
		}
	}

}
