// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter):
// one item layout, item and child clicks, and a load-more footer row (the last row while load-more
// is on and the list is not empty). Binding that footer asks the listener for more (posted on the
// RecyclerView), unless a load is running or loadMoreEnd was called.
package com.chad.library.adapter.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int LOADING_VIEW = 0x00000555;
    private static final int STATUS_DEFAULT = 1, STATUS_LOADING = 2, STATUS_FAIL = 3, STATUS_END = 4;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected int mLayoutResId;
    protected List<T> mData;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnable, nextLoadEnable, loading, endGone;
    private int loadMoreStatus = STATUS_DEFAULT;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loading = false;
        // Unlike the library, which also sets load-more enabled again here when a listener is set,
        // this stub keeps loadMoreEnable as it was. A list switched off by
        // disableLoadMoreIfNotFullPage stays without a footer until setEnableLoadMore(true).
        nextLoadEnable = loadMoreListener != null;
        loadMoreStatus = STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMoreEnable = true;
        nextLoadEnable = true;
        loading = false;
        loadMoreStatus = STATUS_DEFAULT;
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return loading;
    }

    /** Turns load-more off, then back on once the list's rows overflow the RecyclerView. */
    public void disableLoadMoreIfNotFullPage(final RecyclerView rv) {
        setEnableLoadMore(false);
        // Load-more stays off for any other layout manager; the library also checks a
        // StaggeredGridLayoutManager, this stub does not.
        if (rv == null || !(rv.getLayoutManager() instanceof LinearLayoutManager)) return;
        final LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        rv.post(new Runnable() {
            @Override
            public void run() {
                if (lm.findLastCompletelyVisibleItemPosition() + 1 != getItemCount()
                        || lm.findFirstCompletelyVisibleItemPosition() != 0) {
                    setEnableLoadMore(true);
                }
            }
        });
    }

    /** This page came; more may follow. */
    public void loadMoreComplete() {
        loading = false;
        nextLoadEnable = true;
        loadMoreStatus = STATUS_DEFAULT;
        // The whole list is refreshed here and in loadMoreEnd and loadMoreFail, where the library
        // notifies only the footer row.
        notifyDataSetChanged();
    }

    /** No more pages; gone = true hides the footer, false shows "没有更多数据". */
    public void loadMoreEnd(boolean gone) {
        loading = false;
        nextLoadEnable = false;
        endGone = gone;
        loadMoreStatus = STATUS_END;
        notifyDataSetChanged();
    }

    /** The footer shows "加载失败，点击重试"; a click on it requests again. */
    public void loadMoreFail() {
        loading = false;
        loadMoreStatus = STATUS_FAIL;
        notifyDataSetChanged();
    }

    public int getLoadMoreViewCount() {
        if (loadMoreListener == null || !loadMoreEnable || mData.isEmpty()) return 0;
        if (!nextLoadEnable && endGone) return 0;
        return 1;
    }

    private void requestMore() {
        loadMoreStatus = STATUS_LOADING;
        if (loading) return;
        loading = true;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (loadMoreListener != null) loadMoreListener.onLoadMoreRequested();
            }
        };
        if (recyclerView != null) recyclerView.post(r);
        else r.run();
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position >= mData.size() ? LOADING_VIEW : 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOADING_VIEW) {
            // The footer is a plain TextView with fixed texts, not the library's LoadMoreView
            // layout with its progress bar.
            TextView footer = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadMoreStatus == STATUS_FAIL) {
                        requestMore();
                        notifyDataSetChanged();
                    }
                }
            });
            K holder = createBaseViewHolder(footer);
            holder.setAdapter(this);
            return holder;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        final K holder = createBaseViewHolder(view);
        holder.setAdapter(this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == LOADING_VIEW) {
            if (loadMoreStatus == STATUS_DEFAULT && nextLoadEnable) requestMore();
            TextView footer = (TextView) holder.itemView;
            switch (loadMoreStatus) {
                case STATUS_LOADING: footer.setText("正在加载..."); break;
                case STATUS_FAIL: footer.setText("加载失败，点击重试"); break;
                case STATUS_END: footer.setText("没有更多数据"); break;
                default: footer.setText("");
            }
            return;
        }
        convert(holder, mData.get(position));
    }

    /** Makes a K: the subclass's holder type when it has a (View) constructor, else BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) t).getActualTypeArguments()) {
                if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg) && arg != BaseViewHolder.class) {
                    try {
                        Constructor<?> ctor = ((Class<?>) arg).getDeclaredConstructor(View.class);
                        ctor.setAccessible(true);
                        return (K) ctor.newInstance(view);
                    } catch (Exception e) {
                        throw new IllegalStateException("cannot create " + arg, e);
                    }
                }
            }
        }
        return (K) new BaseViewHolder(view);
    }
}
