/*
 * A bottom-anchored dialog for picking an address at four levels (province, city, district, town),
 * with one RecyclerView page per level in a ViewPager whose tab titles come from `strings`.
 * onCreate builds the pages and adapters and requests the provinces. Tapping a row marks it,
 * clears lower levels if the choice changed, adds or renames tabs, moves to the next tab and
 * requests the next level from the server. Preset ids from setShopCartAddress are matched against
 * each loaded list to highlight and scroll to the saved row. When a level loads empty or a town is
 * tapped, the dialog dismisses and posts an AddressSelectEvent carrying the tapped items.
 */
package com.hp.chinastoreapp.ui.areapickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.util.LogUtil;
import app.util.RegionComparator;
import app.util.ToastUtil;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.RegionItem;
import com.hp.chinastoreapp.model.RegionsBean;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.dialog.ProgressLoadingDialog;
import com.hp.chinastoreapp.ui.main.event.AddressSelectEvent;

import app.util.EventBusUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaPickerView extends Dialog {
    private ViewPagerAdapter viewPagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    //省市区镇集合
    private List<RegionItem> provinceBeans = new ArrayList<>();
    /**
     * provinceBeans is shared with provinceAdapter from the start. The city, district and town
     * lists are replaced with new instances in onCreate just before their adapters are built, so
     * every adapter holds the instance that the request callbacks later clear and refill.
     */
    private List<RegionItem> cityBeans = new ArrayList<>();
    private List<RegionItem> areaBeans = new ArrayList<>();
    private List<RegionItem> townBeans = new ArrayList<>();
    //tablayout的title
    private List<String> strings;
    /**
     * Holds one inflated page per level, indexed 0 to 3 to match tab positions. The pager uses
     * only the first strings.size() of them.
     */
    private List<View> views;
    private Context context;
    //选择的省市区镇
    private int provinceSelected = -1;
    /**
     * Like provinceSelected, these hold region ids, not list positions. They start at -1 or at the
     * preset ids, change on each tap, and are compared with RegionItem.getId() when the matching
     * list loads.
     */
    private int citySelected = -1;
    private int areaSelected = -1;
    private int townSelected = -1;

    /**
     * Previously tapped or preset row per level, or -1 when there is none. It is used to
     * clear the old row's highlight and to detect a changed choice, which resets every lower
     * level.
     */
    private int oldProvinceSelected = -1;
    private int oldCitySelected = -1;
    private int oldAreaSelected = -1;
    private int oldTownSelected = -1;

    //省市区镇的RecyclerView
    private RecyclerView provinceRecyclerView;
    private RecyclerView cityRecyclerView;
    private RecyclerView areaRecyclerView;
    private RecyclerView townRecyclerView;
    //省市区镇的Adapter
    private AreaAdapter provinceAdapter;
    private AreaAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    private AreaAdapter townAdapter;

    /**
     * Holds the item last tapped at each level, and these are what the AddressSelectEvent carries.
     * A level that was never tapped is still null when the event is posted.
     */
    private RegionItem province;
    private RegionItem city;
    private RegionItem area;
    private RegionItem town;

    private ImageView ivBtn;
    private String curActivityName;    // 当前的Activity名字。

    // 当前选择的省市区镇的索引
    private int selectedProvinceIndex;
    /**
     * Positions in the sorted lists to scroll to, both when a list loads and when its tab is
     * selected. Each is reset to 0 on load, so without a matching id the list shows its top.
     */
    private int selectedCityIndex;
    private int selectedAreaIndex;
    private int selectedTownIndex;

    /**
     * Shown at the start of every request and cancelled in both the success and the error
     * callback.
     */
    public ProgressLoadingDialog mProgressLoadingDialog;

    /**
     * Starts with a single placeholder tab, so the pager shows only the province page until a
     * province is tapped.
     */
    public AreaPickerView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        mProgressLoadingDialog = new ProgressLoadingDialog(context);
        strings = new ArrayList<>();
        strings.add("请选择");
    }

    // 赋值地址信息
    public void setShopCartAddress(int provinceId, int cityId, int areaId, int townId) {
        provinceSelected = provinceId;
        citySelected     = cityId;
        areaSelected     = areaId;
        townSelected     = townId;
    }

    /**
     * Passed unchanged as the first argument of every AddressSelectEvent this dialog posts.
     */
    public void setActivityName(String name){
        curActivityName = name;
    }

    /*
     * 获取省份列表
     */
    private void requestProvinces() {
        // The loader stays up until the response or error callback cancels it.
        mProgressLoadingDialog.show();
        APIRequestUtil.regions(
                response -> {
                    mProgressLoadingDialog.cancel();
                    // A nonzero code only shows the server message as a toast. A null data body
                    // falls through and changes nothing, leaving the dialog open.
                    if (response.getCode() == 0) {
                        RegionsBean regionsBean = response.getData();
                        if (null != regionsBean) {
                            List<RegionItem> regionList = regionsBean.getList();
                            if (null != regionList && regionList.size() > 0) {
                                // set first character based on region name
                                RegionComparator comparator = new RegionComparator();
                                // The list is sorted before positions are computed, so
                                // selectedProvinceIndex and oldProvinceSelected refer to the
                                // sorted order that the adapter displays.
                                Collections.sort(regionList, comparator);

                                // Reset to 0 first, so that if no id matches provinceSelected the
                                // list scrolls to the top.
                                selectedProvinceIndex = 0;
                                int index = 0;
                                for (RegionItem regionItem : regionList) {
                                    // index is incremented before the check, so index - 1 is the
                                    // zero-based position of the current item. For example, a
                                    // match on the third item gives 2.
                                    index++;
                                    regionItem.setpName(comparator.getInitial(regionItem.getName()));
                                    regionItem.setStatus(regionItem.getId() == provinceSelected);

                                    if(regionItem.getId() == provinceSelected){
                                        selectedProvinceIndex = index - 1;
                                        // Recording the preset row as the old selection lets the
                                        // first tap on another province clear this highlight and
                                        // reset the lower levels.
                                        oldProvinceSelected = index - 1;
                                    }
                                }
                                // Cleared and refilled in place rather than reassigned, because
                                // provinceAdapter holds this same list instance.
                                provinceBeans.clear();
                                provinceBeans.addAll(regionList);
                                provinceAdapter.notifyDataSetChanged();

                                // scroll to the corresponding position based on the index.
                                provinceRecyclerView.scrollToPosition(selectedProvinceIndex);
                            } else {
                                // 地址信息编辑页面全部设置好
                                this.dismiss();
                                // An empty list ends the picking. For provinces, no level has been
                                // tapped yet, so province, city, district and town are all still
                                // null in the event.
                                EventBusUtil.getInstance()
                                        .post(new AddressSelectEvent(curActivityName, province, city, area, town));
                            }
                        }

                    } else {
                        ToastUtil.showAppShortText(response.getMessage());
                    }
                },
                throwable -> {
                    // A network failure only closes the loader and logs. The dialog stays open
                    // with its current lists and tabs.
                    mProgressLoadingDialog.cancel();
                    LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
                });

    }

    /*
     * 获取城市列表
     */
    private void requestCitys(int provinceId) {
        mProgressLoadingDialog.show();
        // Called with the tapped province's id, and handled like the province response but against
        // citySelected.
        APIRequestUtil.cities(provinceId,
                response -> {
                    mProgressLoadingDialog.cancel();
                    if (response.getCode() == 0) {
                        RegionsBean regionsBean = response.getData();
                        if (null != regionsBean) {
                            List<RegionItem> regionList = regionsBean.getList();
                            if (null != regionList && regionList.size() > 0) {
                                // set first character based on region name
                                RegionComparator comparator = new RegionComparator();
                                Collections.sort(regionList, comparator);

                                selectedCityIndex = 0;
                                int index = 0;
                                for (RegionItem regionItem : regionList) {
                                    index++;
                                    regionItem.setpName(comparator.getInitial(regionItem.getName()));
                                    regionItem.setStatus(regionItem.getId() == citySelected);

                                    // Uses the same zero-based matching as for provinces. A preset
                                    // city id highlights its row, and oldCitySelected lets a later
                                    // tap on another city clear it.
                                    if(regionItem.getId() == citySelected){
                                        selectedCityIndex = index - 1;
                                        oldCitySelected = index - 1;
                                    }
                                }
                                // cityBeans is the instance that cityAdapter holds, so it is
                                // refilled in place. A changed province has already emptied it, so
                                // stale cities never show between requests.
                                cityBeans.clear();
                                cityBeans.addAll(regionList);
                                cityAdapter.notifyDataSetChanged();

                                cityRecyclerView.scrollToPosition(selectedCityIndex);
                            } else {
                                // When the chosen province has no cities, the picking ends here
                                // and the event carries the province with city, district and town
                                // null.
                                this.dismiss();
                                EventBusUtil.getInstance()
                                        .post(new AddressSelectEvent(curActivityName, province, city, area, town));
                            }
                        }
                    } else {
                        ToastUtil.showAppShortText(response.getMessage());
                    }
                },
                throwable -> {
                    mProgressLoadingDialog.cancel();
                    LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
                });
    }

    /*
     * 获取区/县列表
     */
    private void requestArea(int cityId) {
        mProgressLoadingDialog.show();
        // Called with the tapped city's id and handled like the other levels, matching against
        // areaSelected.
        APIRequestUtil.districts(cityId,
                response -> {
                    mProgressLoadingDialog.cancel();
                    if (response.getCode() == 0) {
                        RegionsBean regionsBean = response.getData();
                        if (null != regionsBean) {
                            List<RegionItem> regionList = regionsBean.getList();
                            if (null != regionList && regionList.size() > 0) {
                                // set first character based on region name
                                RegionComparator comparator = new RegionComparator();
                                Collections.sort(regionList, comparator);

                                selectedAreaIndex = 0;
                                int index = 0;
                                for (RegionItem regionItem : regionList) {
                                    index++;
                                    regionItem.setpName(comparator.getInitial(regionItem.getName()));
                                    regionItem.setStatus(regionItem.getId() == areaSelected);

                                    if(regionItem.getId() == areaSelected){
                                        selectedAreaIndex = index - 1;
                                        // Records the preset district position so the first tap on
                                        // another district can clear its highlight.
                                        oldAreaSelected = index - 1;
                                    }
                                }
                                areaBeans.clear();
                                areaBeans.addAll(regionList);
                                areaAdapter.notifyDataSetChanged();

                                areaRecyclerView.scrollToPosition(selectedAreaIndex);
                            } else {
                                // When the chosen city has no districts, the picking ends here and
                                // the event carries the province and city, with the district and
                                // town null.
                                this.dismiss();
                                EventBusUtil.getInstance()
                                        .post(new AddressSelectEvent(curActivityName, province, city, area, town));
                            }
                        }

                    } else {
                        ToastUtil.showAppShortText(response.getMessage());
                    }
                },
                throwable -> {
                    mProgressLoadingDialog.cancel();
                    LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
                });
    }

    /*
     * 获取镇列表
     */
    private void requesttown(int cityId) {
        mProgressLoadingDialog.show();
        // Called from the district tap handler with that district's id, then handled like the
        // other levels against townSelected.
        APIRequestUtil.towns(cityId,
                response -> {
                    mProgressLoadingDialog.cancel();
                    if (response.getCode() == 0) {
                        RegionsBean regionsBean = response.getData();
                        if (null != regionsBean) {
                            List<RegionItem> regionList = regionsBean.getList();
                            if (null != regionList && regionList.size() > 0) {
                                // set first character based on region name
                                RegionComparator comparator = new RegionComparator();
                                Collections.sort(regionList, comparator);

                                selectedTownIndex = 0;
                                int index = 0;
                                for (RegionItem regionItem : regionList) {
                                    index++;
                                    regionItem.setpName(comparator.getInitial(regionItem.getName()));
                                    regionItem.setStatus(regionItem.getId() == townSelected);

                                    if(regionItem.getId() == townSelected){
                                        // Only the scroll position is recorded at this level;
                                        // oldTownSelected is left as it is.
                                        selectedTownIndex = index - 1;
                                    }
                                }
                                townBeans.clear();
                                townBeans.addAll(regionList);
                                townAdapter.notifyDataSetChanged();

                                // scroll the recyclerView of town to the corresponding position.
                                townRecyclerView.scrollToPosition(selectedTownIndex);
                            } else {
                                // When the district has no towns, the selection is complete at
                                // three levels and the event carries a null town.
                                this.dismiss();
                                EventBusUtil.getInstance()
                                        .post(new AddressSelectEvent(curActivityName, province, city, area, town));
                            }
                        }

                    } else {
                        ToastUtil.showAppShortText(response.getMessage());
                    }
                },
                throwable -> {
                    mProgressLoadingDialog.cancel();
                    LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_pickerview);
        // Pins the dialog to the bottom of the screen at full width, using the picker's enter and
        // exit animation.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        ivBtn = findViewById(R.id.iv_btn);

        // The close button dismisses the dialog without posting any event, so subscribers see no
        // change.
        ivBtn.setOnClickListener(v->this.dismiss());

        // All four pages come from the same layout. Each RecyclerView is looked up inside its own
        // page, so the shared view id does not collide.
        View view1 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View view2 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View view3 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View view4 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);

        provinceRecyclerView = view1.findViewById(R.id.recyclerview);
        cityRecyclerView = view2.findViewById(R.id.recyclerview);
        areaRecyclerView = view3.findViewById(R.id.recyclerview);
        townRecyclerView = view4.findViewById(R.id.recyclerview);

        // The order in which pages are added must match the tab order: province, city, district,
        // town.
        views = new ArrayList<>();
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);

        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds tabs from getPageTitle. That is why every tap handler calls it
        // again after changing `strings`.
        tabLayout.setupWithViewPager(viewPager);

        // 省列表
        provinceAdapter = new AreaAdapter(R.layout.item_address, provinceBeans);
        // The adapter is built over provinceBeans, the list that requestProvinces refills.
        provinceRecyclerView.setAdapter(provinceAdapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        provinceRecyclerView.setLayoutManager(linearLayoutManager1);

        // 选择了省
        provinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Logs the previous positions of the top three levels on every province tap.
            Log.e("AreaPickerView", oldProvinceSelected+"~~~"+oldCitySelected+"~~~"+oldAreaSelected);
            // 更新选择的省
            province = provinceBeans.get(position);
            province.setStatus(true);
            provinceSelected = province.getId();

            // 清空原来的选择
            if (oldProvinceSelected != -1 && oldProvinceSelected != position) {
                // The previous row is unmarked only when a different row is tapped, so re-tapping
                // the current province leaves it highlighted.
                provinceBeans.get(oldProvinceSelected).setStatus(false);
                Log.e("AreaPickerView", "清空");
            }

            // A different province makes every lower level stale. Their lists are emptied and
            // their old positions reset to -1, so later taps there do not unmark a row in a list
            // that no longer exists. Re-tapping the same province keeps them as they are.
            if (position!=oldProvinceSelected){
                cityBeans.clear();
                cityAdapter.notifyDataSetChanged();
                oldCitySelected = -1;
                areaBeans.clear();
                areaAdapter.notifyDataSetChanged();
                oldAreaSelected = -1;
                townBeans.clear();
                townAdapter.notifyDataSetChanged();
                oldTownSelected = -1;
            }

            // One refresh redraws both the newly marked row and the unmarked one.
            provinceAdapter.notifyDataSetChanged();
            // Tab 0 takes the province name.
            strings.set(0, provinceBeans.get(position).getName());

            // The first province tap adds a placeholder city tab. A changed province renames tab 1
            // to the placeholder and drops any later tabs. For example, [province, city, district,
            // town] becomes [newProvince, placeholder].
            if (strings.size() == 1) {
                strings.add("请选择");
            } else if (strings.size() > 1 && position != oldProvinceSelected) {
                strings.set(1, "请选择");

                if (strings.size() == 4) {
                    strings.remove(3);
                    strings.remove(2);
                }else if(strings.size() == 3){
                    strings.remove(2);
                }
            }

            // Rebuilding the tabs and then notifying the pager makes the new count and titles
            // appear. getTabAt(1) exists here because `strings` now holds at least two entries.
            tabLayout.setupWithViewPager(viewPager);
            viewPagerAdapter.notifyDataSetChanged();
            tabLayout.getTabAt(1).select();

            // 跟踪旧的选择
            oldProvinceSelected = position;

            // 后台获取城市列表
            requestCitys(province.getId());
        });

        // 市列表
        cityBeans = new ArrayList<>();
        // The adapter receives the list instance created just above, which requestCitys and the
        // province handler later clear and refill.
        cityAdapter = new AreaAdapter(R.layout.item_address, cityBeans);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        cityRecyclerView.setLayoutManager(linearLayoutManager2);
        cityRecyclerView.setAdapter(cityAdapter);
        // Mirrors the province handler one level down. It marks the row, unmarks the old one on a
        // change, resets district and town when the city changed, titles tab 1, adjusts tabs 2 and
        // 3, moves to tab 2 and then requests the districts.
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            city = cityBeans.get(position);
            city.setStatus(true);
            citySelected = city.getId();

            // 清空原来的选择
            if (oldCitySelected != -1 && oldCitySelected != position) {
                cityBeans.get(oldCitySelected).setStatus(false);
            }

            // A changed city empties the district and town lists and resets their old positions.
            // Re-tapping the same city keeps them.
            if (position!=oldCitySelected){
                areaBeans.clear();
                areaAdapter.notifyDataSetChanged();
                oldAreaSelected = -1;
                townBeans.clear();
                townAdapter.notifyDataSetChanged();
                oldTownSelected = -1;
            }

            cityAdapter.notifyDataSetChanged();
            strings.set(1, city.getName());

            // The first city tap adds the district tab. A changed city renames tab 2 to the
            // placeholder and drops tab 3. For example, [province, city, district, town] becomes
            // [province, newCity, placeholder].
            if (strings.size() == 2) {
                strings.add("请选择");
            } else if (strings.size() > 2 && position != oldCitySelected) {
                strings.set(2, "请选择");

                if (strings.size() ==4){
                    strings.remove(3);
                }
            }

            tabLayout.setupWithViewPager(viewPager);
            viewPagerAdapter.notifyDataSetChanged();
            // Tab 2 exists at this point because `strings` holds at least three entries.
            tabLayout.getTabAt(2).select();

            // 跟踪旧的选择
            oldCitySelected = position;

            // 后台获取区/县列表
            requestArea(city.getId());
        });

        // 区/县列表
        areaBeans = new ArrayList<>();
        // This adapter is bound to the areaBeans instance created just above.
        areaAdapter = new AreaAdapter(R.layout.item_address, areaBeans);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context);
        areaRecyclerView.setLayoutManager(linearLayoutManager3);
        areaRecyclerView.setAdapter(areaAdapter);
        // Works like the city handler. It marks the district, resets the town level when the
        // district changed, titles tab 2, adds or resets tab 3, moves to it and requests the
        // towns.
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            area = areaBeans.get(position);
            area.setStatus(true);
            areaSelected = area.getId();

            // 清空原来的选择
            if (oldAreaSelected != -1 && oldAreaSelected != position) {
                areaBeans.get(oldAreaSelected).setStatus(false);
            }

            // Only the town level lies below, so a changed district clears just the town list and
            // its old position.
            if (position!=oldAreaSelected){
                townBeans.clear();
                townAdapter.notifyDataSetChanged();
                oldTownSelected = -1;
            }

            areaAdapter.notifyDataSetChanged();
            strings.set(2, area.getName());

            // The first district tap adds the town tab, and a changed district renames it to the
            // placeholder. Because each handler adds a tab only when `strings` has exactly its own
            // level plus one, the count never exceeds the four pages in `views`.
            if (strings.size() == 3) {
                strings.add("请选择");
            } else if (strings.size() > 3 && position != oldAreaSelected) {
                strings.set(3, "请选择");
            }

            // Redraws the town page even when the same district was re-tapped.
            townAdapter.notifyDataSetChanged();
            tabLayout.setupWithViewPager(viewPager);
            viewPagerAdapter.notifyDataSetChanged();
            // Tab 3 exists because `strings` now holds four entries.
            tabLayout.getTabAt(3).select();

            // 跟踪旧的选择
            oldAreaSelected = position;

            // 请求镇列表
            requesttown(area.getId());
        });

        // 镇列表
        townBeans = new ArrayList<>();
        // This adapter is bound to the townBeans instance created just above.
        townAdapter = new AreaAdapter(R.layout.item_address, townBeans);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(context);
        townRecyclerView.setLayoutManager(linearLayoutManager4);
        townRecyclerView.setAdapter(townAdapter);
        // A town tap is the final step. It titles tab 3, marks the town, refreshes the tabs, then
        // closes the dialog and posts the full selection. The town list is not reloaded, so no
        // old-row unmarking is needed.
        townAdapter.setOnItemClickListener((adapter, view, position) -> {
            town = townBeans.get(position);
            strings.set(3, town.getName());
            town.setStatus(true);
            areaSelected = position;

            tabLayout.setupWithViewPager(viewPager);
            viewPagerAdapter.notifyDataSetChanged();
            oldAreaSelected = areaSelected;

            // 地址信息编辑页面全部设置好
            this.dismiss();
            // Subscribers receive curActivityName along with all four tapped items.
            EventBusUtil.getInstance()
                    .post(new AddressSelectEvent(curActivityName, province, city, area, town));
        });

        // Only page selection is handled. It scrolls the chosen level's list back to its
        // remembered index.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions match the order of `views`, and the default case covers nothing
                // because there are only four pages.
                switch (position){
                    case 0:
                        provinceRecyclerView.scrollToPosition(selectedProvinceIndex);
                        break;
                    case 1:
                        cityRecyclerView.scrollToPosition(selectedCityIndex);
                        break;
                    case 2:
                        areaRecyclerView.scrollToPosition(selectedAreaIndex);
                        break;
                    case 3:
                        townRecyclerView.scrollToPosition(selectedTownIndex);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 请求省列表
        requestProvinces();
    }


    /**
     * Serves the prebuilt pages by position. getCount follows `strings`, so pages beyond the
     * current tab count are not shown. isViewFromObject works because instantiateItem returns the
     * page view itself as its key.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view from the container but keeps it in `views`, so the same view
            // and its RecyclerView are reused when that page comes back.
            container.removeView(views.get(position));
            Log.e("AreaPickView", "------------destroyItem");
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Adds the prebuilt page instead of inflating a new one, so each level keeps its
            // adapter and scroll state.
            container.addView(views.get(position));
            Log.e("AreaPickView", "------------instantiateItem");
            return views.get(position);
        }

        @Override
        public int getCount() {
            // Grows from one to four as levels are chosen, and shrinks when a higher level
            // changes.
            return strings.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The title is the chosen region's name, or the placeholder for the level still to be
            // picked.
            return strings.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
