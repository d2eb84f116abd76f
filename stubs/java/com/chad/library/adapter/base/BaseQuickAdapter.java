// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base): a RecyclerView adapter
// over a list with one row layout, item click and long click, and a load-more footer.
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows are inflated from the layout id and filled by convert(). With a load-more listener set, a
 * footer row follows the data; when it comes into view (is bound) while idle, the listener is asked
 * for more. The caller then answers loadMoreComplete (more may follow), loadMoreEnd (no more) or
 * loadMoreFail (the footer offers a retry on tap).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

    private static final int TYPE_ROW = 0;
    private static final int TYPE_LOAD_MORE = 0x222;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_FAIL = 2;
    private static final int LOAD_END = 3;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private RecyclerView recyclerView;
    private RequestLoadMoreListener loadMoreListener;
    private int loadState = LOAD_IDLE;
    /** After loadMoreEnd(true) the footer is not shown at all. */
    private boolean loadEndGone;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** The adapter's own list (not a copy). */
    public List<T> getData() {
        return mData;
    }

    /** Replaces the list and makes load more ready again. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadState = LOAD_IDLE;
        loadEndGone = false;
        notifyDataSetChanged();
    }

    /** Appends the rows after the current ones. */
    public void addData(Collection<? extends T> newData) {
        int oldSize = mData.size();
        boolean hadFooter = hasFooter();
        mData.addAll(newData);
        int inserted = newData.size() + (!hadFooter && hasFooter() ? 1 : 0);
        notifyItemRangeInserted(oldSize, inserted);
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
    }

    /** This load is done; the next time the footer shows, more is asked for. */
    public void loadMoreComplete() {
        changeLoadState(LOAD_IDLE, false);
    }

    /** There is no more. gone: hide the footer instead of saying so. */
    public void loadMoreEnd(boolean gone) {
        changeLoadState(LOAD_END, gone);
    }

    /** This load failed; tapping the footer tries again. */
    public void loadMoreFail() {
        changeLoadState(LOAD_FAIL, false);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    private boolean hasFooter() {
        return loadMoreListener != null && !mData.isEmpty() && !(loadState == LOAD_END && loadEndGone);
    }

    private void changeLoadState(int state, boolean gone) {
        boolean hadFooter = hasFooter();
        loadState = state;
        loadEndGone = gone;
        boolean footer = hasFooter();
        int position = mData.size();
        if (hadFooter && footer) {
            notifyItemChanged(position);
        } else if (hadFooter) {
            notifyItemRemoved(position);
        } else if (footer) {
            notifyItemInserted(position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? TYPE_ROW : TYPE_LOAD_MORE;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_LOAD_MORE) {
            return createLoadMoreHolder();
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        final K holder = createBaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION && position < mData.size()) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && position < mData.size()
                        && onItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    private K createLoadMoreHolder() {
        TextView footer = new TextView(mContext);
        int padding = Math.round(12 * mContext.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.GRAY);
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final K holder = createBaseViewHolder(footer);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadState == LOAD_FAIL) {
                    loadState = LOAD_IDLE;
                    bindLoadMore(holder);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == TYPE_LOAD_MORE) {
            bindLoadMore(holder);
        } else {
            convert(holder, mData.get(position));
        }
    }

    /** Shows the load state; an idle footer coming into view asks the listener for more. */
    private void bindLoadMore(K holder) {
        TextView footer = (TextView) holder.itemView;
        if (loadState == LOAD_IDLE) {
            loadState = LOAD_LOADING;
            // Asked after this layout pass, so the listener may change the list at once; a
            // refresh (setNewData) in the meantime cancels the request.
            View poster = recyclerView != null ? recyclerView : footer;
            poster.post(new Runnable() {
                @Override
                public void run() {
                    if (loadState == LOAD_LOADING && loadMoreListener != null) {
                        loadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
        switch (loadState) {
            case LOAD_FAIL:
                footer.setText("加载失败，点击重试");
                break;
            case LOAD_END:
                footer.setText("没有更多数据了");
                break;
            default:
                footer.setText("正在加载...");
                break;
        }
    }
}
