/*
 * Collects a new delivery address from a contact picker and a region dialog. selectContact starts
 * the contacts picker with request code 0, and onActivityResult reads the chosen contact's display
 * name and id. It then queries the phone table for that id and fills the name and phone fields.
 * selectAddress builds a fresh BottomDialog with this activity as listener, and onAddressSelected
 * joins the chosen names into the address text and dismisses it. saveAddress only closes the
 * screen.
 */
package com.branetix.ar.main.home.spike.address;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.Street;
import chihane.jdaddressselector.model.T_City;
import chihane.jdaddressselector.model.T_Province;
import chihane.jdaddressselector.model.T_Zone;

import com.branetix.ar.R;
import com.branetix.ar.activity.BaseActivity;

/**
 * <h1> 创建新地址</h1>
 * <p>
 * 类说明：创建新的收货地址
 */
public class CreateAddressActivity extends BaseActivity implements OnAddressSelectedListener {

    @BindView(R.id.select_address_text)
    TextView addressText;
    @BindView(R.id.consignee_name_edtv)
    EditText contactText;
    @BindView(R.id.consignee_mobile_edtv)
    EditText phoneText;
    /**
     * Replaced on each selectAddress call, and onAddressSelected dismisses it, so selectAddress
     * must run before the listener fires.
     */
    private BottomDialog addressDialog;

    @Override
    protected void initView() {
        setViewLayout(R.string.create_new_address, R.layout.activity_create_address);
    }


    /**
     * The chosen contact comes back to onActivityResult with request code 0.
     */
    @OnClick(R.id.select_contact_layout)
    void selectContact() {
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        Intent i = new Intent(Intent.ACTION_PICK, uri);
        startActivityForResult(i, 0);
    }

    public void selectAddress(View view) {
        addressDialog = new BottomDialog(this);
        addressDialog.setOnAddressSelectedListener(this);
        addressDialog.show();
    }

    @Override
    public void onAddressSelected(T_Province province, T_City city, T_Zone county, Street street) {
        // Joins the names with no separator and treats a null level as empty. For example, a
        // province and a city with a null zone and street give just the two names run together.
        String address =  ((province == null) ? "" : province.ProName) + ((city == null) ? "" : city.CityName)
                + ((county == null) ? "" : county.ZoneName) + ((street == null) ? "" : street.name);
        // An all-null selection yields an empty string, which leaves the previously shown address
        // in place.
        if( !address.equals("")){
            addressText.setText(address);
        }
        // Runs whether or not the text changed, so any selection closes the dialog.
        addressDialog.dismiss();
    }

    @Override
    public void onCitySelected(T_Province province, T_City city) {

    }

    @Override
    public void onAddressRadio(String province, String city, String county) {
        
    }

    /**
     * Only finishes the activity, and the entered values are not stored here.
     */
    public void saveAddress(View view) {

        finish();
    }

    /**
     * The request code is not checked, so the result code alone decides whether the contact fields
     * are filled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String phoneNum = "";
        // Any result other than RESULT_OK, such as backing out of the picker, leaves both fields
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            ContentResolver contentResolver = getContentResolver();
            Uri contactData = data.getData();

            // managedQuery hands this cursor's lifecycle to the activity, so only the phone cursor
            // is closed below.
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            String name = cursor
                    .getString(cursor
                            .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            // Selects phone rows whose CONTACT_ID equals the contact's id, which is passed as a
            // bound selection argument.
            Cursor phone = contentResolver
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                    + " = ?",
                            new String[]{contactId}, null);

            //得到联系人号码
            while (phone.moveToNext()) {
                // Each row overwrites the previous value, so the last number returned wins. With
                // no phone rows, phoneNum stays empty.
                phoneNum = phone
                        .getString(phone
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phone.close();
            // The name goes into contactText and the number into phoneText.
            contactText.setText(name);
            phoneText.setText(phoneNum);
        }
    }
}
