/*
 * Collects an education level, a marital status and two emergency contacts, then submits them as
 * one JSON body. The education and marital options come from a config request made at start.
 * Picking one fills a read-only field and stores that option's server code in educationCode or
 * maritalCode, and the submit sends those codes, not the shown text. Contact fields are filled
 * from the system phone-number picker, which first asks for READ_CONTACTS if needed;
 * isFillingContact1 decides which name/phone pair the picked result goes into. Every text change
 * rechecks all six values to enable the next button, and a successful submit reloads the user and
 * moves on once the verify status is high enough.
 */
package com.symerix.tai.tai_ui.tai_verify;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.github.belrovio.net.ApiCodeException;
import com.github.belrovio.net.HttpResultTransformer;
import com.github.belrovio.net.TipRequestSubscriber;
import com.symerix.tai.R;
import com.symerix.tai.tai_base.BaseActivity;
import com.symerix.tai.tai_bean.BusinessStatusBean;
import com.symerix.tai.tai_bean.GPSConfigBean;
import com.symerix.tai.tai_bean.UserDetailBean;
import com.symerix.tai.tai_bean.WheelBean;
import com.symerix.tai.tai_ui.CustomerActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.ApiService;
import unnamed.AppLog;
import unnamed.JsonArrayBuilder;
import unnamed.JsonObjectBuilder;
import unnamed.OptionPicker;
import unnamed.PermissionHelper;
import unnamed.StatsLogger;
import unnamed.ToastUtil;
import unnamed.UserSession;

/**
 * 紧急联系人认证
 */
public class ContactsVerifyActivity extends BaseActivity {

    /**
     * Read-only picker field whose text is the chosen label, while educationCode holds the key
     * that is actually sent.
     */
    @BindView(R.id.et_educationStatus)
    public EditText et_educationStatus;
    @BindView(R.id.et_maritalStatus)
    public EditText et_maritalStatus;
    @BindView(R.id.et_contacts_1_name)
    public EditText et_contacts_1_name;
    @BindView(R.id.et_contacts_2_name)
    public EditText et_contacts_2_name;
    @BindView(R.id.et_contacts_1_phone)
    public EditText et_contacts_1_phone;
    @BindView(R.id.et_contacts_2_phone)
    public EditText et_contacts_2_phone;
    @BindView(R.id.tv_title_title)
    public TextView tv_title_title;
    @BindView(R.id.btn_next)
    public Button btn_next;

    /** Empty until loadConfigs succeeds, so a picker opened before then lists nothing. */
    public List<WheelBean> educationOptions = new ArrayList<>();
    /**
     * Filled in loadConfigs from the "marital" entry; the picker reports a position that indexes
     * this list directly, so its order must match the labels shown.
     */
    public List<WheelBean> maritalOptions = new ArrayList<>();
    /**
     * Set only by the picker callback and null until then, so isFormFilled stays false even if the
     * field somehow has text.
     */
    public String maritalCode;
    public String educationCode;


    /**
     * Matched in onActivityResult to recognise the contact picker's result.
     */
    public final int REQUEST_PICK_CONTACT = 10001;
    /**
     * Tells onActivityResult which pair to fill; it is set just before each pickContact call, so
     * it must be set before the picker opens.
     */
    public boolean isFillingContact1 = true;
    // 避免一直添加，只添加一次
    public boolean contact1Pending = true;
    /**
     * Same one-shot guard as contact1Pending, for the second contact's name field.
     */
    public boolean contact2Pending = true;

    /**
     * Starts the config load, which shows the loading view until the request succeeds or fails.
     */
    @Override
    public void initData() {
        loadConfigs();
    }

    @Override
    public void initView() {
        // The short flow shows this screen as step 2 of 3, the other flow as step 3 of 4.
        if (UserSession.getInstance().isShortFlow())
            tv_title_title.setText("Informasi Pribadi（2/3）");
        else
            tv_title_title.setText("Informasi Pribadi（3/4）");
        // TYPE_NULL stops the soft keyboard from opening, so these four fields are filled only
        // through the pickers and the contact result.
        et_maritalStatus.setInputType(InputType.TYPE_NULL);
        et_educationStatus.setInputType(InputType.TYPE_NULL);
        et_contacts_1_phone.setInputType(InputType.TYPE_NULL);
        et_contacts_2_phone.setInputType(InputType.TYPE_NULL);

        StatsLogger.logEvent("7qjnj7");
        // Stays disabled until onTextChange finds all six values present.
        btn_next.setEnabled(false);
    }

    /**
     * Tapping an empty name field opens the picker only the first time. After that, only the phone
     * field reopens it. The phone field also clears the pending flag, so a later tap on the name
     * field will not auto-open the picker.
     */
    @OnClick
    public void contacts_1Click(View v) {
        if (v.getId() == R.id.et_contacts_1_name) {
            if (contact1Pending) {
                isFillingContact1 = true;
                contact1Pending = false;
                if (et_contacts_1_name.getText().toString().length() == 0) {
                    pickContact(true);
                }
            } else {
                StatsLogger.logEvent("x4n43n");
            }
        }

        // The phone field opens the picker on every tap, even when already filled, which lets the
        // user replace a chosen contact.
        if (v.getId() == R.id.et_contacts_1_phone) {
            contact1Pending = false;
            isFillingContact1 = true;
            pickContact(true);
        }
        if (v.getId() == R.id.et_contacts_2_name) {
            if (contact2Pending) {
                isFillingContact1 = false;
                contact2Pending = false;
                if (et_contacts_2_name.getText().toString().length() == 0) {
                    pickContact(false);
                }
            } else {
                StatsLogger.logEvent("1n688o");
            }
        }

        // Mirrors the first phone field, routing the next picker result to the second pair.
        if (v.getId() == R.id.et_contacts_2_phone) {
            isFillingContact1 = false;
            contact2Pending = false;
            pickContact(false);

        }

    }

    /**
     * Opens the customer screen on top of this one.
     */
    @OnClick
    public void customerClick(View v) {
        CustomerActivity.start(this);
    }


    /**
     * Returns false at the first null or empty value. The codes are passed in instead of the
     * status fields' text, so a status field with text but no code selected still fails.
     */
    public final boolean isFormFilled(String maritalCode, String educationCode, String contacts_1_name, String contacts_1_phone, String contacts_2_name, String contacts_2_phone) {
        if (TextUtils.isEmpty(contacts_1_name)) return false;
        if (TextUtils.isEmpty(maritalCode)) return false;
        if (TextUtils.isEmpty(educationCode)) return false;
        if (TextUtils.isEmpty(contacts_1_phone)) return false;
        if (TextUtils.isEmpty(contacts_2_name)) return false;
        if (TextUtils.isEmpty(contacts_2_phone)) return false;
        return true;
    }

    /**
     * Runs after a successful submit and saves the fresh user in the session. When the verify
     * status is 6005 or more, this screen closes and goVerify opens the next step. It hides the
     * loading view left up by nextClick on both success and failure.
     */
    public void refreshUserInfo() {
        addSubscription(ApiService.getInstance().getUserDetail()
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<UserDetailBean>() {
                    @Override
                    public void onSuccess(UserDetailBean result) {
                        UserSession.getInstance().saveUser(result);
                        if (UserSession.getInstance().getVerifyStatus() >= 6005) {
                            finish();
                            UserSession.getInstance().goVerify(ContactsVerifyActivity.this);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        hideLoading();
                    }
                }));
    }


    /**
     * Logs which contact is being picked. If READ_CONTACTS is granted it opens the picker;
     * otherwise it requests the permission, and onRequestPermissionsResult opens the same picker
     * once the permission is granted.
     */
    public final void pickContact(boolean isContact1) {
        if (isContact1) {
            StatsLogger.logEvent("xx8kl1");
        } else {
            StatsLogger.logEvent("fz16yx");
        }

        if (PermissionHelper.hasPermission(this, Manifest.permission.READ_CONTACTS)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The phone CONTENT_TYPE makes the picker return one phone-number row, whose URI
            // onActivityResult then queries for the name and number.
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, REQUEST_PICK_CONTACT);

        } else {
            PermissionHelper.requestPermission(this, Manifest.permission.READ_CONTACTS, REQUEST_PERMISSION_CONTACTS);
        }
    }


    /**
     * Fetches config entries and rebuilds the two option lists from the entries keyed "education"
     * and "marital"; it ignores every other key. Each list is cleared before refilling, so a
     * repeat load replaces its options instead of appending. On failure the lists keep their
     * previous contents.
     */
    public final void loadConfigs() {
        showLoading();
        addSubscription(ApiService.getInstance().getConfigList("code")
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<List<GPSConfigBean>>() {
                    @Override
                    public void onSuccess(List<GPSConfigBean> result) {
                        hideLoading();
                        WheelBean wheelBean;
                        for (GPSConfigBean data : result) {
                            if ("education".equals(data.configKey)) {
                                if (educationOptions == null) {
                                    educationOptions = new ArrayList<>();
                                }
                                educationOptions.clear();
                                for (GPSConfigBean.ExtInfoArrBean extInfoArrBean : data.extInfoArr) {
                                    wheelBean = new WheelBean();
                                    // key holds the server code and value holds the label the
                                    // picker shows.
                                    wheelBean.key = extInfoArrBean.code;
                                    wheelBean.value = extInfoArrBean.name;
                                    wheelBean.desc = extInfoArrBean.desc;
                                    educationOptions.add(wheelBean);
                                }
                            } else if ("marital".equals(data.configKey)) {
                                if (maritalOptions == null) {
                                    maritalOptions = new ArrayList<>();
                                }
                                maritalOptions.clear();
                                for (GPSConfigBean.ExtInfoArrBean extInfoArrBean : data.extInfoArr) {
                                    wheelBean = new WheelBean();
                                    wheelBean.key = extInfoArrBean.code;
                                    wheelBean.value = extInfoArrBean.name;
                                    wheelBean.desc = extInfoArrBean.desc;
                                    maritalOptions.add(wheelBean);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        hideLoading();
                    }
                }));
    }


    /**
     * Any viewId other than the education field is treated as marital. Labels are copied in list
     * order, so the position the picker reports indexes the same option list.
     */
    public final void showStatusPicker(final int viewId) {
        List<String> options = new ArrayList<>();
        String title;
        if (viewId == R.id.et_educationStatus) {
            StatsLogger.logEvent("42k7st");
            for (int i = 0; i < educationOptions.size(); i++) {
                options.add(educationOptions.get(i).value);
            }
            title = "Status Pendidikan";
        } else {
            StatsLogger.logEvent("s32jb3");
            for (int i = 0; i < maritalOptions.size(); i++) {
                options.add(maritalOptions.get(i).value);
            }
            title = "Status Pernikahan";
        }

        new OptionPicker.Builder(context, new OptionPicker.OnOptionSelectedListener() {

            @Override
            public void onOptionSelected(String option, int position) {
                if (viewId == R.id.et_maritalStatus) {
                    // For example, choosing the second label gives position 1, so maritalCode
                    // becomes maritalOptions.get(1).key.
                    maritalCode = maritalOptions.get(position).key;
                    et_maritalStatus.setText(option);
                } else {
                    educationCode = educationOptions.get(position).key;
                    et_educationStatus.setText(option);
                    // marital status still empty: open its picker right after education
                    if (et_maritalStatus.getText().toString().length() <= 1) {
                        showStatusPicker(R.id.et_maritalStatus);
                    }
                }
            }
        }).setOptions(options).setTitle(title).build().show(this);
    }


    /**
     * Strips every non-digit from both phones, so "+62 812-345" becomes "62812345". It then builds
     * an object with education, maritalStatus and a cashUserContacts array that holds the first
     * contact with relationship "0" and the second with "1". Names are sent unchanged.
     */
    public final String buildContactsJson(String maritalCode, String educationCode, String contacts_1_name, String contacts_1_phone, String contacts_2_name, String contacts_2_phone) {
        contacts_1_phone = contacts_1_phone.replaceAll("[^\\d]", "");
        contacts_2_phone = contacts_2_phone.replaceAll("[^\\d]", "");
        JsonObjectBuilder json = new JsonObjectBuilder();
        json.put("education", educationCode);
        json.put("maritalStatus", maritalCode);
        JsonArrayBuilder arr = new JsonArrayBuilder();
        JsonObjectBuilder builder = new JsonObjectBuilder();
        builder.put("relationship", "0");
        builder.put("contactsName", contacts_1_name);
        builder.put("contactsMobile", contacts_1_phone);
        arr.add(builder);
        JsonObjectBuilder builder2 = new JsonObjectBuilder();
        builder2.put("relationship", "1");
        builder2.put("contactsName", contacts_2_name);
        builder2.put("contactsMobile", contacts_2_phone);
        arr.add(builder2);
        json.putArray("cashUserContacts", arr);
        return json.toString();
    }


    /**
     * Runs only when a field gains focus and applies the same rules as contacts_1Click, sharing
     * its pending flags. For a name field, whichever of the two handlers runs first clears the
     * flag, and the other only logs.
     */
    @OnFocusChange
    public void onCustomerFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (v.getId() == R.id.et_contacts_1_name) {
                if (contact1Pending) {
                    isFillingContact1 = true;
                    contact1Pending = false;
                    if (et_contacts_1_name.getText().toString().length() == 0) {
                        pickContact(true);
                    }
                } else {
                    StatsLogger.logEvent("x4n43n");
                }
            }
            if (v.getId() == R.id.et_contacts_1_phone) {
                isFillingContact1 = true;
                contact1Pending = false;
                pickContact(true);
            }
            if (v.getId() == R.id.et_contacts_2_name) {
                if (contact2Pending) {
                    isFillingContact1 = false;
                    contact2Pending = false;
                    if (et_contacts_2_name.getText().toString().length() == 0) {
                        pickContact(false);
                    }
                } else {
                    StatsLogger.logEvent("1n688o");
                }
            }
            if (v.getId() == R.id.et_contacts_2_phone) {
                isFillingContact1 = false;
                contact2Pending = false;
                pickContact(false);
            }
        }

    }

    /**
     * Ignores the passed text and rereads all four contact fields and both codes, so any edit can
     * switch the button on or off.
     */
    @OnTextChanged
    public void onTextChange(CharSequence text) {

        if (isFormFilled(maritalCode, educationCode, et_contacts_1_name.getText().toString(), et_contacts_1_phone.getText().toString(),
                et_contacts_2_name.getText().toString(), et_contacts_2_phone.getText().toString())) {
            btn_next.setEnabled(true);
        } else {
            btn_next.setEnabled(false);
        }
    }

    /**
     * Rejects matching numbers before building the body. For example, "0812-34" and "081234" both
     * reduce to "081234", so a toast appears and no request is sent.
     */
    @OnClick
    public void nextClick(View view) {
        StatsLogger.logEvent("owj2c0");
        // Compares the numbers as buildContactsJson sends them, digits only.
        if (et_contacts_1_phone.getText().toString().replaceAll("[^\\d]", "").equals(et_contacts_2_phone.getText().toString().replaceAll("[^\\d]", ""))) {
            ToastUtil.show("Nomor ponsel kontak tidak dapat sama");
            return;
        }
        StatsLogger.logEvent("4igmn0");
        String json = buildContactsJson(maritalCode, educationCode, et_contacts_1_name.getText().toString(), et_contacts_1_phone.getText().toString(),
                et_contacts_2_name.getText().toString(), et_contacts_2_phone.getText().toString());
        // The body is sent as UTF-8 JSON built from the digit-only numbers.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        showLoading();
        addSubscription(ApiService.getInstance().submitContacts(body)
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<BusinessStatusBean>() {
                    @Override
                    public void onSuccess(BusinessStatusBean result) {
                        StatsLogger.logEvent("zcts5i");
                        // The loading view stays up here; refreshUserInfo hides it when its own
                        // request ends.
                        refreshUserInfo();
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        hideLoading();
                        StatsLogger.logEvent("2omirp");
                        // Relabels the button for a retry, and the next tap runs this same handler
                        // again.
                        btn_next.setText("Verifikasi ulang");
                    }
                }));
    }

    /**
     * Opens the status picker when a status field gains focus, because TYPE_NULL keeps the
     * keyboard from appearing.
     */
    @OnFocusChange
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            showStatusPicker(v.getId());
        }
    }


    /**
     * Tapping a field that already has focus fires no focus change, so a click also opens the
     * picker.
     */
    @OnClick
    public void onStatusClick(View v) {
        showStatusPicker(v.getId());
    }


    /**
     * Handles only successful pick results. It queries the returned URI for display name and
     * number and writes both into the pair chosen by isFillingContact1. Any exception is logged,
     * and the finally block closes the cursor whenever one was opened, including on the early
     * return.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_CONTACT) {
                Cursor cursor = null;
                try {
                    Uri uri = data.getData();
                    ContentResolver resolver = ContactsVerifyActivity.this.getContentResolver();
                    if (null != uri) {
                        cursor = resolver.query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                    } else {
                        ToastUtil.show("Silakan Dipilih Kontak");
                    }
                    if (cursor == null) {
                        ToastUtil.show("Silakan Dipilih Kontak");
                        return;
                    }
                    String contactName = "";
                    String phoneNumber = "";
                    // Keeps the last row read. If the cursor has no rows, both strings stay empty
                    // and the chosen pair is cleared.
                    while (cursor.moveToNext()) {
                        contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    if (isFillingContact1) {
                        et_contacts_1_phone.setText(phoneNumber);
                        et_contacts_1_name.setText(contactName);
                    } else {
                        et_contacts_2_phone.setText(phoneNumber);
                        et_contacts_2_name.setText(contactName);
                    }
                } catch (Exception e) {
                    AppLog.logError("联系人错误" + e.getMessage());
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
    }

    /**
     * Permission request code, checked in onRequestPermissionsResult and kept distinct from
     * REQUEST_PICK_CONTACT.
     */
    public final int REQUEST_PERMISSION_CONTACTS = 10004;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the contacts request is handled here; every other code goes to the base class.
        switch (requestCode) {
            case REQUEST_PERMISSION_CONTACTS:
                // A null or empty result counts as denied. Otherwise the permission is rechecked
                // directly instead of reading grantResults, and the picker opens only if it was
                // granted.
                if (grantResults != null && grantResults.length > 0) {
                    if (PermissionHelper.hasPermission(this, Manifest.permission.READ_CONTACTS)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                        startActivityForResult(intent, REQUEST_PICK_CONTACT);
                    } else {
                        showPermissionDenied();
                    }
                } else {
                    showPermissionDenied();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key through goBack and returns true so the default back handling does not
        // also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Layout that the base class inflates and whose views the BindView fields refer to.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_contactsverify;
    }

    /**
     * The on-screen return button takes the same goBack path as the back key.
     */
    @OnClick
    public void returnClick(View view) {
        goBack(this);
    }

}
