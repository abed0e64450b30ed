/*
 * Builds a sectioned RecyclerView list: base-class headers first, then, when a community list is
 * set, a community title row and one row per entry (an entry of type "-1024" renders as a button),
 * then a topic title row and the topic items held by the base class. getItemViewType maps each
 * position to a section type, getLayoutId and createViewHolder turn that type into a layout and
 * holder, and bindViewHolder converts the position back into an index into communities. Community,
 * title and button taps go to listener; topic taps go to the base class's itemClickListener.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.community.CommunityPartEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.activity.SearchHotTopicActivity;
import com.selvovel.dbm.ui.view.XinImageView;
import com.selvovel.dbm.ui.viewholder.BaseViewHolder;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

/**
 * 社区与话题列表adapter
 */
public class InteractionAdapter extends BaseRecyclerAdapter<SearchRecommendEntity> {
    private final int VIEWTYPE_HEADER_TOPIC = -3;
    private final int VIEWTYPE_COMMUNITY = -2;
    private final int VIEWTYPE_TOPIC = -1;

    private final int VIEWTYPE_HEADER_TITLE = -4;
    private final int VIEWTYPE_BUTTON = -5;

    /**
     * Null means no community section at all, while an empty list still yields the title row (0 +
     * 1 rows).
     */
    private List<CommunityPartEntity.DataEntity> communities;

    /**
     * Gets community title taps (item null, position -1024), community row taps (entry and its
     * index in communities) and button taps (item null, position -1023).
     */
    OnItemClickListener listener;

    boolean communityFlag = false;
    /**
     * Shared by topic and community image loads; one drawable is both placeholder and error image,
     * and a density of 3.0 gives a 6 pixel corner radius.
     */
    private final ImageLoader.DisplayOptions imageOptions = new ImageLoader.DisplayOptions();

    public InteractionAdapter(Context context, List<SearchRecommendEntity> items) {
        super(context, items);

        imageOptions.errorRes = R.drawable.adg;
        imageOptions.placeholderRes = R.drawable.adg;
        imageOptions.cornerRadius = (int) (2 * Dimens.density);
    }

    /**
     * Refreshes the whole list, since adding or removing the section shifts every topic position;
     * communityFlag becomes true only when type equals "1".
     */
    public void setCommunities(String type, List<CommunityPartEntity.DataEntity> communities) {
        communityFlag = TextUtils.equals(type, "1");
        this.communities = communities;
        notifyDataSetChanged();
    }

    //记录当前标签类型
    private int tabType;

    /**
     * Only stores the value for TopicViewHolder; no refresh happens, so rows already shown keep
     * their text until rebound.
     */
    public void setTabType(int type) {
        tabType = type;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context, View view, int viewType) {
        if (viewType == VIEWTYPE_TOPIC) {
            return new TopicViewHolder(context, view);
        } else if (viewType == VIEWTYPE_COMMUNITY) {
            return new CommunityViewHolder(context, view);
        } else if (viewType == VIEWTYPE_HEADER_TITLE || viewType == VIEWTYPE_HEADER_TOPIC) {
            return new HeadViewHolder(context, view);
        } else if (viewType == VIEWTYPE_BUTTON) {
            return new ButtonViewHolder(context, view);
        }
        return null;
    }

    // 社区条目数(含社区标题)
    int communityItemCount() {
        // Title row plus one row per entry: 3 entries give 4, a null list gives 0.
        return communities == null ? 0 : communities.size() + 1;
    }

    @Override
    public int getItemCount() {
        // With 1 header, 3 communities and 10 topics: 11 + 1 + 4 = 16. A null topic list adds
        // nothing, not even its title row.
        return (items == null ? 0 : items.size() + 1) + getHeaderCount() + communityItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return super.getItemViewType(position);
        } else if (communityItemCount() > 0) {
            // With headerCount 1 and 3 communities, position 1 is the community title and
            // positions 2 to 4 map to finalPosition 0 to 2 after subtracting the headers and the
            // title row.
            if (position == getHeaderCount()) return VIEWTYPE_HEADER_TITLE;
            if (position < communityItemCount() + getHeaderCount()) {
                int finalPosition = position - getHeaderCount() - 1;
                return TextUtils.equals("-1024", communities.get(finalPosition).type) ? VIEWTYPE_BUTTON : VIEWTYPE_COMMUNITY;
            }
        }
        // The row just after the community section (position 5 above, or right after the headers
        // with no section) is the topic title; later positions go to the base class.
        if (position == getHeaderCount() + communityItemCount()) return VIEWTYPE_HEADER_TOPIC;
        return super.getItemViewType(position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Both title types share one layout; any other type, topic rows included, uses the topic
        // layout.
        if (viewType == VIEWTYPE_COMMUNITY) {
            return R.layout.i4;
        } else if (viewType == VIEWTYPE_HEADER_TOPIC || viewType == VIEWTYPE_HEADER_TITLE) {
            return R.layout.jj;
        } else if (viewType == VIEWTYPE_BUTTON) {
            return R.layout.i2;
        } else {
            return R.layout.l3;
        }
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, final int position) {
        int viewType = holder.getViewType();
        if (viewType == VIEWTYPE_HEADER_TITLE) {
            HeadViewHolder headHolder = (HeadViewHolder) holder;
            headHolder.bind("\u793e\u533a", position);
            headHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, null, -1024);
                    }
                }
            });
        } else if (viewType == VIEWTYPE_COMMUNITY) {
            // Same offset as in getItemViewType, so finalPosition indexes communities directly.
            final int finalPosition = position - getHeaderCount() - 1;
            CommunityViewHolder viewHolder = null;
            if (holder instanceof CommunityViewHolder) {
                viewHolder = (CommunityViewHolder) holder;
                // Set in both branches because holders are recycled; the divider hides at index
                // size - 2, e.g. index 1 of 3, the row before the last entry.
                if (finalPosition == communities.size() - 2) {
                    viewHolder.line.setVisibility(View.GONE);
                } else {
                    viewHolder.line.setVisibility(View.VISIBLE);
                }
            }
            // Attached on every bind so a recycled holder reports its current entry and index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, communities.get(finalPosition), finalPosition);
                    }
                }
            });
            holder.bind(communities.get(finalPosition), position);
        } else if (viewType == VIEWTYPE_BUTTON) {
            final int finalPosition = position - getHeaderCount() - 1;
            ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
            buttonViewHolder.bind(communities.get(finalPosition).content, position);
        } else if (viewType == VIEWTYPE_HEADER_TOPIC) {
            HeadViewHolder headHolder = (HeadViewHolder) holder;
            headHolder.bind("\u8bdd\u9898", position);
        } else if (viewType == VIEWTYPE_TOPIC) {
            super.bindViewHolder(holder, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** The topic rows. */
    public void setRecommendList(List<SearchRecommendEntity> list) {
        setItems(list);
    }

    /** Taps on topic rows. */
    public void setOnRecommendClickListener(OnItemClickListener<SearchRecommendEntity> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public boolean bindItem(BaseViewHolder holder, SearchRecommendEntity item, int position, int index) {
        holder.bind(item, index);
        return true;
    }

    @Override
    public int getDataPosition(int position) {
        // Removes the community section and the topic title row from the base class's data
        // position; with 3 communities that is 4 + 1 = 5 rows.
        return super.getDataPosition(position) - communityItemCount() - 1;
    }

    class TopicViewHolder extends BaseViewHolder<SearchRecommendEntity> {
        @BindView(R.id.acw)
        ImageView ivTopicIcon;

        @BindView(R.id.acx)
        XinImageView ivTypeIcon;

        @BindView(R.id.acy)
        TextView tvTopicName;

        @BindView(R.id.acz)
        TextView tvAttenAndContent;

        TopicViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(SearchRecommendEntity entity, int position) {
            if (entity != null) {
                // Both icons start hidden; the topic icon is shown again in both branches below,
                // while the type icon stays hidden.
                ivTopicIcon.setVisibility(View.GONE);
                ivTypeIcon.setVisibility(View.GONE);

                // 标题
                tvTopicName.setText(entity.getText());

                if (SearchHotTopicActivity.TYPE_TOPIC == tabType) {
                    tvAttenAndContent.setText(entity.getShow_count()+ "\u7bc7\u8bc4\u6d4b " + entity.getFollowed_count()+"\u4eba\u5173\u6ce8");
                } else {
                    tvAttenAndContent.setText(entity.getShow_count()+"\u7bc7\u8bc4\u6d4b " + entity.getFollowed_count()+"\u4eba\u5173\u6ce8");
                }

                // 话题图标
                if (entity.getTag_img() != null) {
                    ivTopicIcon.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().display(context, ivTopicIcon, entity.getTag_img().getUrl(), imageOptions);
                } else
                // 默认图标
                {
                    ivTopicIcon.setVisibility(View.VISIBLE);
                    // Without a tag image the icon still shows, loaded with an empty URL through
                    // the same options.
                    ImageLoader.getInstance().display(context, ivTopicIcon, "", imageOptions);
                }
            }
        }

    }


    class CommunityViewHolder extends BaseViewHolder<CommunityPartEntity.DataEntity> {
        @BindView(R.id.a8k)
        ImageView img_community;
        @BindView(R.id.a8l)
        TextView tv_community_des;
        @BindView(R.id.a8m)
        TextView tv_num_des;
        @BindView(R.id.a8n)
        View line;


        CommunityViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(CommunityPartEntity.DataEntity entity, int position) {

            // Unlike the topic holder this bind has no null check, so entity must be non-null.
            tv_community_des.setText(entity.content);
            // A missing cover or an empty cover URL hides the image, so a recycled row does not
            // keep its old image visible.
            if (entity.cover != null && !TextUtils.isEmpty(entity.cover.getUrl())) {
                img_community.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().display(context, img_community, entity.cover.getUrl(), imageOptions);
            } else {
                img_community.setVisibility(View.GONE);
            }

            tv_num_des.setText(entity.comments_count + "\u8bc4\u8bba   " + entity.like_count + "\u8d5e");

        }
    }

    class HeadViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.aa_)
        TextView tv_text;
        @BindView(R.id.aaa)
        ImageView img_row;
        @BindView(R.id.fn)
        TextView tv_more;

        public HeadViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(String s, int position) {
            // Only the title equal to the community string shows the arrow and the more label; the
            // topic title hides both.
            boolean type = TextUtils.equals(s, "\u793e\u533a");
            tv_text.setText(s);
            img_row.setVisibility(type ? View.VISIBLE : View.GONE);
            tv_more.setVisibility(!type ? View.GONE : View.VISIBLE);
        }
    }


    class ButtonViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.a8f)
        Button btn_go_community;

        public ButtonViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(final String postsCount, int position) {
            // An empty content keeps whatever label the button already had, from the layout or
            // from a previous bind.
            if (!TextUtils.isEmpty(postsCount)) {
                btn_go_community.setText(postsCount);
            }

            // Reports no item and -1023, so the listener can tell a button tap from a community
            // title tap (-1024).
            btn_go_community.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, null, -1023);
                    }
                }
            });
        }
    }
}
