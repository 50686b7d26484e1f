/*
 * The constructor registers the three table adapters with DBFlow, and Holder, which builds one
 * instance, is the class FlowConfig is given. init runs that setup on every call and then checks
 * T_Province's row count. fill reads the whole asset into memory and parses it. It then walks the
 * JSON tree in one transaction, inserting each province, then its cities, then each city's
 * districts.
 */
package chihane.jdaddressselector.model;

import android.content.Context;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The address database (file jd_address.db) holding the T_Province, T_City and T_Zone tables.
 * {@link #init(Context)} sets DBFlow up with it and, while T_Province is empty, fills the three
 * tables from the region list shipped in the assets ({@value #DATA_FILE}: provinces, each with its
 * cities, each with its districts). Ids are given in file order: ProSort from 1, CitySort and
 * ZoneID numbered on across the whole file; T_City.ProID is the province's ProSort and
 * T_Zone.CityID the city's CitySort.
 */
public final class AddressDatabase extends DatabaseDefinition {

    public static final String NAME = "jd_address";
    public static final int VERSION = 1;
    static final String DATA_FILE = "address_area.json";

    AddressDatabase(DatabaseHolder holder) {
        addModelAdapter(new T_Province_Adapter(holder, this), holder);
        addModelAdapter(new T_City_Adapter(holder, this), holder);
        addModelAdapter(new T_Zone_Adapter(holder, this), holder);
    }

    @Override
    public String getDatabaseName() {
        return NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return VERSION;
    }

    /** What DBFlow loads to find the address tables' database. */
    public static final class Holder extends DatabaseHolder {
        public Holder() {
            new AddressDatabase(this);
        }
    }

    /**
     * synchronized so that two calls in one process can't both see an empty table and fill it
     * twice.
     */
    public static synchronized void init(Context context) {
        FlowManager.init(new FlowConfig.Builder(context).addDatabaseHolder(Holder.class).build());
        // fill marks its transaction successful only after the last row, so a failure part way
        // through is not committed and the next init fills again.
        if (SQLite.select().from(T_Province.class).count() == 0) {
            fill(context);
        }
    }

    private static void fill(Context context) {
        JSONArray provinces;
        try (InputStream in = context.getAssets().open(DATA_FILE)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            provinces = new JSONArray(bytes.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            // Turned into an unchecked exception, so the failure propagates out of init and the
            // AddressSelector constructor.
            throw new IllegalStateException("can't read the region list " + DATA_FILE, e);
        }
        DatabaseWrapper database = FlowManager.getDatabaseForTable(T_Province.class).getWritableDatabase();
        database.beginTransaction();
        try {
            // Kept outside the province loop so numbering runs on across provinces: if the first
            // province has two cities they get CitySort 1 and 2, and the next province's first
            // city gets 3.
            int citySort = 0;
            int zoneId = 0;
            for (int p = 0; p < provinces.length(); p++) {
                JSONObject provinceJson = provinces.getJSONObject(p);
                T_Province province = new T_Province();
                province.ProSort = p + 1;
                province.ProName = provinceJson.getString("name");
                province.insert();
                JSONArray cities = provinceJson.getJSONArray("cities");
                for (int c = 0; c < cities.length(); c++) {
                    JSONObject cityJson = cities.getJSONObject(c);
                    T_City city = new T_City();
                    // The link AddressSelector queries by: a province's cities are those whose
                    // ProID equals its ProSort.
                    city.ProID = province.ProSort;
                    city.CitySort = ++citySort;
                    city.CityName = cityJson.getString("name");
                    city.insert();
                    JSONArray zones = cityJson.getJSONArray("zones");
                    for (int z = 0; z < zones.length(); z++) {
                        T_Zone zone = new T_Zone();
                        zone.ZoneID = ++zoneId;
                        zone.CityID = city.CitySort;
                        // Districts are plain strings in the zones array, while provinces and
                        // cities are objects with a name.
                        zone.ZoneName = zones.getString(z);
                        zone.insert();
                    }
                }
            }
            database.setTransactionSuccessful();
        } catch (JSONException e) {
            throw new IllegalStateException("bad region list " + DATA_FILE, e);
        } finally {
            // In finally so the transaction is always ended: committed if setTransactionSuccessful
            // ran, rolled back otherwise.
            database.endTransaction();
        }
    }
}
