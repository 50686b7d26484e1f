/*
 * Builds the picker's view in the constructor, loads every province once, and keeps the state of
 * the pick: the province, city and district lists, an index into each, and the level on screen. A
 * list tap goes to onItemClick, which records the index, resets the indices below it, queries the
 * next level's rows, reports to the listener and then calls showLevel. showLevel is the only place
 * that redraws: it rebuilds tab names, visibility and colours from the indices and hands the
 * current level's names to ItemAdapter.
 */
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.AddressDatabase;
import chihane.jdaddressselector.model.T_City;
import chihane.jdaddressselector.model.T_City_Table;
import chihane.jdaddressselector.model.T_Province;
import chihane.jdaddressselector.model.T_Zone;
import chihane.jdaddressselector.model.T_Zone_Table;

/**
 * Province → city → district picker read from the address tables. A row of tabs shows the names
 * picked so far ("请选择" on the level being picked; a tap goes back to that level) over the list
 * of the current level. Every pick is reported to onAddressRadio; picking a district reports the
 * whole address to onAddressSelected. With setReturnCityList(true) picking a city ends the choice
 * with onCitySelected.
 */
public class AddressSelector implements AdapterView.OnItemClickListener {

    /**
     * The levels double as indices into tabs and into the names and reached arrays of showLevel,
     * so their order must match the tab order.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_ZONE = 2;
    private static final int COLOR_SELECTED = 0xFFE53935;
    private static final int COLOR_NORMAL = 0xFF333333;

    private final Context context;
    private final LinearLayout view;
    private final TextView[] tabs = new TextView[3];
    private final ItemAdapter adapter = new ItemAdapter();
    private final ListView listView;

    /**
     * Queried once in the constructor; cities and zones are replaced on each pick and hold only
     * the rows under the current province and city.
     */
    private final List<T_Province> provinces;
    private List<T_City> cities = new ArrayList<>();
    private List<T_Zone> zones = new ArrayList<>();
    /**
     * -1 means nothing picked on that level; otherwise a position in that level's list as it is
     * now.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int zoneIndex = -1;
    private int level;
    private boolean returnCityList;
    private OnAddressSelectedListener listener;

    public AddressSelector(Context context) {
        this.context = context;
        // Must run before the province query below, since it sets DBFlow up and fills the tables
        // on first use.
        AddressDatabase.init(context);
        provinces = SQLite.select().from(T_Province.class).queryList();

        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < tabs.length; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(context);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(12), dp(12), dp(12), dp(12));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tab is tappable only while showLevel keeps it visible; going back keeps
                    // the picks, so the old pick is highlighted and the lists below stay until a
                    // new pick replaces them.
                    showLevel(tabLevel);
                }
            });
            tabs[i] = tab;
            tabRow.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.addView(tabRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE0E0E0);
        view.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Height 0 with weight 1 gives the list all the height left under the tab row and the
        // divider.
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        showLevel(LEVEL_PROVINCE);
    }

    public View getView() {
        return view;
    }

    public void setReturnCityList(boolean returnCityList) {
        this.returnCityList = returnCityList;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        if (level == LEVEL_PROVINCE) {
            provinceIndex = position;
            // Reset before showLevel, which reads cities.get(cityIndex): an index left from the
            // previous province could point past the end of the new city list.
            cityIndex = -1;
            zoneIndex = -1;
            cities = SQLite.select().from(T_City.class)
                    .where(T_City_Table.ProID.eq(provinces.get(position).ProSort)).queryList();
            zones = new ArrayList<>();
            listener.onAddressRadio(provinceName(), "", "");
            showLevel(LEVEL_CITY);
        } else if (level == LEVEL_CITY) {
            cityIndex = position;
            zoneIndex = -1;
            T_City city = cities.get(position);
            // With returnCityList the choice ends here: the list stays on cities, redrawn to
            // highlight the pick, and reached[2] in showLevel keeps the district tab hidden.
            if (returnCityList) {
                zones = new ArrayList<>();
                showLevel(LEVEL_CITY);
                listener.onAddressRadio(provinceName(), city.CityName, "");
                listener.onCitySelected(provinces.get(provinceIndex), city);
                return;
            }
            zones = SQLite.select().from(T_Zone.class).where(T_Zone_Table.CityID.eq(city.CitySort)).queryList();
            listener.onAddressRadio(provinceName(), city.CityName, "");
            showLevel(LEVEL_ZONE);
        } else {
            zoneIndex = position;
            showLevel(LEVEL_ZONE);
            // The district level is only reached through a city pick, so cityIndex is valid and
            // zones holds that city's districts.
            T_City city = cities.get(cityIndex);
            T_Zone zone = zones.get(position);
            listener.onAddressRadio(provinceName(), city.CityName, zone.ZoneName);
            listener.onAddressSelected(provinces.get(provinceIndex), city, zone, null);
        }
    }

    private String provinceName() {
        return provinces.get(provinceIndex).ProName;
    }

    /** Shows the list of the level and the tabs of the levels reached so far. */
    private void showLevel(int newLevel) {
        level = newLevel;
        String[] names = {
                provinceIndex >= 0 ? provinces.get(provinceIndex).ProName : "请选择",
                cityIndex >= 0 ? cities.get(cityIndex).CityName : "请选择",
                zoneIndex >= 0 ? zones.get(zoneIndex).ZoneName : "请选择"};
        // Example: with a province and a city picked and returnCityList false, all three tabs show
        // the two names and 请选择, and the district tab is red; before any pick only the province
        // tab shows.
        boolean[] reached = {true, provinceIndex >= 0, cityIndex >= 0 && !returnCityList};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setText(names[i]);
            tabs[i].setVisibility(reached[i] ? View.VISIBLE : View.GONE);
            tabs[i].setTextColor(i == level ? COLOR_SELECTED : COLOR_NORMAL);
        }
        List<String> items = new ArrayList<>();
        int selected;
        if (level == LEVEL_PROVINCE) {
            for (T_Province province : provinces) {
                items.add(province.ProName);
            }
            selected = provinceIndex;
        } else if (level == LEVEL_CITY) {
            for (T_City city : cities) {
                items.add(city.CityName);
            }
            selected = cityIndex;
        } else {
            for (T_Zone zone : zones) {
                items.add(zone.ZoneName);
            }
            selected = zoneIndex;
        }
        adapter.update(items, selected);
        // A -1 pick scrolls to the top; otherwise the picked row is brought into view.
        listView.setSelection(Math.max(0, selected));
    }

    /**
     * Converts dp to whole pixels, e.g. 12 at a density of 2 gives 24.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Shows the current level's names as plain rows, the row at selected in COLOR_SELECTED;
     * showLevel replaces both through update.
     */
    private class ItemAdapter extends BaseAdapter {
        private List<String> items = new ArrayList<>();
        private int selected = -1;

        void update(List<String> items, int selected) {
            this.items = items;
            this.selected = selected;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public String getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // All rows are TextViews made below, so a recycled convertView can be cast.
            TextView text = (TextView) convertView;
            if (text == null) {
                text = new TextView(context);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                text.setPadding(dp(16), dp(12), dp(16), dp(12));
            }
            text.setText(items.get(position));
            // Set on every bind, because a recycled row may still carry another position's colour.
            text.setTextColor(position == selected ? COLOR_SELECTED : COLOR_NORMAL);
            return text;
        }
    }
}
