/*
 * Shows one order type's history as a paged list fetched from the server nine rows at a time.
 * newInstance records the type; onCreateView binds the views, and initRecyclerView wires an
 * XRecyclerView whose pull-to-refresh resets page to 1 and whose load-more advances it, both
 * calling requestMyOrderHistory. That method passes page, limit and type to
 * APIRequestUtil.myOrderHistory with two callbacks that share page, dataList and the adapter:
 * success replaces or appends rows and switches load-more on or off against the server's total,
 * while failure rolls back page. A refresh is also started by OrderRefreshEvent, refreshData and
 * the fragment becoming visible.
 */
package com.hp.chinastoreapp.ui.order.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.response.MyOrderHistoryResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseFragment;
import com.hp.chinastoreapp.ui.main.event.GotoCategoryEvent;
import com.hp.chinastoreapp.ui.order.adapter.OrderListAdapter;
import com.hp.chinastoreapp.ui.order.event.OrderRefreshEvent;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.util.LogUtil;
import app.util.ToastUtil;

import app.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import com.squareup.otto.Subscribe;

public class OrderListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public XRecyclerView recyclerView;
    @BindView(R.id.txt_to_see)
    public TextView txtToSee;
    @BindView(R.id.lin_empty)
    public LinearLayout linEmpty;

    /**
     * Rows accumulated across pages; cleared when page 1 arrives, whether it holds data or is
     * empty.
     */
    private List<MyOrderHistoryResponse.DataBean.OrderBean> dataList = new ArrayList<>();
    private OrderListAdapter adapter;
    private View view;
    private Unbinder unbinder;
    private String curOrderType;
    /**
     * 1-based page number read by requestMyOrderHistory and both callbacks; onRefresh resets it,
     * onLoadMore increments it, and a failed load-more decrements it.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 9;

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(true);
        adapter = new OrderListAdapter(mContext, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Load-more stays off until a first page arrives holding fewer rows than the
                // server's total.
                recyclerView.setLoadingMoreEnabled(false);
                requestMyOrderHistory();
            }

            @Override
            public void onLoadMore() {
                page++;
                requestMyOrderHistory();
            }
        });
        // Triggers the first load as soon as the listener is in place.
        recyclerView.refresh();
    }

    private static final String ARG_CUR_ORDER_TYPE = "curOrderType";

    /**
     * The type is also kept in the arguments Bundle, so a fragment recreated by the system
     * restores it in onCreate.
     */
    public static OrderListFragment newInstance(String curOrderType) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CUR_ORDER_TYPE, curOrderType);
        orderListFragment.setArguments(args);
        // The field is also set directly; onCreate then reads the Bundle only when the field is
        // still null.
        orderListFragment.setCurOrderType(curOrderType);
        return orderListFragment;
    }

    public void setCurOrderType(String curOrderType) {
        this.curOrderType = curOrderType;
    }

    private void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a null field falls back to the arguments, as when the system recreates the fragment
        // as a fresh instance.
        if (curOrderType == null && getArguments() != null) {
            curOrderType = getArguments().getString(ARG_CUR_ORDER_TYPE);
        }
    }

    private void requestMyOrderHistory() {
        Consumer<MyOrderHistoryResponse> response = myOrderHistoryResponse -> {
            // Stops whichever spinner matches the current page: page 1 means a refresh, any later
            // page a load-more.
            if (page == 1) {
                // unbind in onDestroyView sets recyclerView to null, so each use is guarded for
                // responses arriving after the view is gone.
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                }
            } else {
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
            }
            // A non-zero code shows the server's message and leaves the list untouched.
            if (myOrderHistoryResponse.getCode() == 0) {
                if (myOrderHistoryResponse.getData() != null && recyclerView != null) {
                    List<MyOrderHistoryResponse.DataBean.OrderBean> list = myOrderHistoryResponse.getData().getList();
                    if (list != null && list.size() > 0) {
                        // Page 1 replaces the list; later pages append.
                        if (page == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(list);
                        adapter.notifyDataSetChanged();
                        linEmpty.setVisibility(View.GONE);
                        // Example: with totals 20 and limit 9, pages 1 and 2 give 18 rows, so
                        // load-more stays on; page 3 brings the count to 20 and turns it off.
                        if (dataList.size() >= myOrderHistoryResponse.getData().getTotals()) {
                            recyclerView.setLoadingMoreEnabled(false);
                        } else {
                            recyclerView.setLoadingMoreEnabled(true);
                        }
                    } else {
                        // An empty later page leaves the current list and the empty view
                        // unchanged; an empty first page drops the rows listed before.
                        if (page == 1) {
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            linEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                ToastUtil.showAppShortText(myOrderHistoryResponse.getMessage());
            }
        };
        // A failure stops the spinner, rolls back a load-more page and logs the error; the loaded
        // list is kept.
        Consumer<Throwable> throwable = throwable1 -> {
            if (page == 1) {
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                }
            } else {
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
                // The next load-more then asks for the same page number again.
                page--;
            }
            LogUtil.errorWithThrowable(throwable1.getMessage(), throwable1);
        };
        // curOrderType is passed as is, null included, if neither newInstance nor the arguments
        // supplied it.
        APIRequestUtil.myOrderHistory(page, limit, curOrderType, response, throwable);
    }

    @OnClick(R.id.txt_to_see)
    public void onOKClick(View view) {
        // Posts GotoCategoryEvent on the shared bus, then finishes the host activity.
        EventBusUtil.getDefault().post(new GotoCategoryEvent());
        getActivity().finish();
    }

    /**
     * Otto calls this for each posted OrderRefreshEvent while the fragment is registered on the
     * bus; the null check skips it when no view exists.
     */
    @Subscribe
    public void onOrderRefreshEvent(OrderRefreshEvent event) {
        if (recyclerView != null) {
            recyclerView.refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_list, container, false);
        // Binding must come before initRecyclerView, which uses the bound recyclerView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initRecyclerView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which is why the callbacks and refresh hooks check
        // recyclerView for null.
        unbinder.unbind();
    }

    /**
     * Public entry for a host to reload from page 1; does nothing before the view exists.
     */
    public void refreshData() {
        if (recyclerView != null) {
            recyclerView.refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView, when recyclerView is still null; that case is
        // skipped, and the first load then comes from initRecyclerView.
        if (getUserVisibleHint()) {
            if (recyclerView != null) {
                recyclerView.refresh();
            }
        }
    }
}
