/*
 * Shows goods spec groups as an expandable list. Each group heading comes from gData, and each
 * group has a single child row holding a tag flow layout of that group's attributes, taken from
 * iData at the same index. Selection is stored in each attribute's select flag. Tapping a tag
 * clears the other flags in its group, and a rebuilt row restores its selected tag from those
 * flags. getAttrIds reads the flags to build a comma-joined id string, or shows a toast naming the
 * first group with nothing chosen and returns an empty string.
 */
package com.meldanex.jobs.view.adapter.mall;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.GoodsSpecEntity;
import com.meldanex.jobs.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {

    private ArrayList<GoodsSpecEntity.DataBean>gData;
    /**
     * Holds one attribute list per group, in the same order as gData.
     */
    private ArrayList<ArrayList<GoodsSpecEntity.DataBean.AttrsBean>>iData;
    private Context mContext;

    public MyBaseExpandableListAdapter(ArrayList<GoodsSpecEntity.DataBean>gData, ArrayList<ArrayList<GoodsSpecEntity.DataBean.AttrsBean>>iData,Context mContext) {
        this.gData = gData;
        this.iData = iData;
        this.mContext=mContext;
    }

    /**
     * Replaces the attribute lists and redraws, so the new lists must line up with gData by index.
     */
    public void setChiData(ArrayList<ArrayList<GoodsSpecEntity.DataBean.AttrsBean>> iData) {
        this.iData = iData;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return gData.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Every group reports exactly one child as long as any attribute lists exist; that child
        // is the whole tag layout for the group.
        if(iData.size()>0){
            return  1;
        }else{
            return 0;
        }
    }

    @Override
    public GoodsSpecEntity.DataBean getGroup(int i) {
        return gData.get(i);
    }

    @Override
    public GoodsSpecEntity.DataBean.AttrsBean getChild(int i, int i1) {
        // Returns the attribute at i1 in group i's list.
        return iData.get(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        ViewHolderGroup viewHolder;
        // A new row stores its holder as the view tag; a recycled row reads the holder back
        // instead of looking up views again.
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_spectv_group,viewGroup,false);
            viewHolder=new ViewHolderGroup();
            viewHolder.tvTitle=convertView.findViewById(R.id.tvTitle);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolderGroup) convertView.getTag();
        }
        viewHolder.tvTitle.setText(gData.get(i).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_spectv_flowlayout,parent,false);
            viewHolder=new ViewHolderItem();
            viewHolder.tagLayout= convertView.findViewById(R.id.tagLayout);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolderItem) convertView.getTag();
        }
        // The closures below capture this list, so selection changes are written straight into the
        // group's own attribute beans.
        ArrayList<GoodsSpecEntity.DataBean.AttrsBean>mAttrsList=iData.get(groupPosition);
      // A new TagAdapter is set on every binding, which drops the tag layout's previous selection
      // until the loop below restores it.
      viewHolder.tagLayout.setAdapter(new TagAdapter<GoodsSpecEntity.DataBean.AttrsBean>(mAttrsList) {
          @Override
          public View getView(FlowLayout parent, int position, GoodsSpecEntity.DataBean.AttrsBean mAttr) {
              TextView tvItem=(TextView)LayoutInflater.from(mContext).inflate(R.layout.item_spectv,parent,false);
              tvItem.setText(mAttr.getName());
              return tvItem;
          }

          @Override
          public void onSelected(int position, View view) {
              super.onSelected(position, view);
              // Compares by reference, so only the tapped bean stays selected: tapping index 1 of
              // three tags leaves only that one true.
              for(GoodsSpecEntity.DataBean.AttrsBean attrsBean:mAttrsList){
                  attrsBean.setSelect(mAttrsList.get(position)== attrsBean );
              }
          }

          @Override
          public void unSelected(int position, View view) {
              super.unSelected(position, view);
              // Clears the flag so getAttrIds treats the group as having no choice.
              mAttrsList.get(position).setSelect(false);
          }
      });

        // Re-applies the stored flags to the new TagAdapter so the chosen tag stays highlighted
        // after the row is rebuilt.
        for(int m=0;m<mAttrsList.size();m++){
            if(mAttrsList.get(m).isSelect()){
                viewHolder.tagLayout.getAdapter().setSelectedList(m);
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public String getAttrIds(){
        // Builds ids across all groups: with red chosen (id 3) in one group and M chosen (id 8) in
        // another, the result is "3,8".
        StringBuilder attrIds=new StringBuilder();
        for(ArrayList<GoodsSpecEntity.DataBean.AttrsBean> list:iData){
            boolean isSelect=false;
            String gName="";
            for(GoodsSpecEntity.DataBean.AttrsBean attrsBean:list){
                // Takes the group name from the attributes; an empty attribute list leaves it
                // empty and also counts as having nothing selected.
                gName=attrsBean.getGroupName();
                if(attrsBean.isSelect()){
                    isSelect=true;
                    if(TextUtils.isEmpty(attrIds.toString())){
                        attrIds.append(attrsBean.getId());
                    }else{
                        attrIds.append(","+attrsBean.getId());
                    }
                }
            }
            if(!isSelect){
                ToastUtil.show("请选择商品"+gName);
                // Returns at the first group with no choice, discarding any ids already collected.
                return "";
            }
        }
        return  attrIds.toString();
    }

    /**
     * Caches the tag layout of a child row between bindings.
     */
    private static class ViewHolderItem {
        private TagFlowLayout tagLayout;
    }

    /**
     * Caches the title view of a group row between bindings.
     */
    private static class ViewHolderGroup {
        private TextView tvTitle;
    }

}
