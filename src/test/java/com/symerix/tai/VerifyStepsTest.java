/*
 * Runs the verification screens, face, KTP photo, personal contacts and bank card, under
 * Robolectric with a user put at a verification status by userAt, and checks the messages shown
 * and which step opens next. Mobile numbers ending in an odd digit get the short flow, where the
 * KTP step comes first of three and also takes a face photo; the others go through all four.
 * Camera and contact picker results are fed back by hand: a helper drains the intent a screen has
 * just started, builds or answers it, and hands the result back with receiveResult, so each helper
 * depends on the preceding tap having started exactly that intent. Detection outcomes are written
 * into LivenessResult by reflection before onActivityResult is called, because the licence check
 * is refused and detection never runs.
 */
package com.symerix.tai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ai.advance.liveness.lib.LivenessResult;
import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;
import com.github.belrovio.camera.CameraActivity;
import com.github.belrovio.camera.CameraFaceActivity;
import com.symerix.tai.tai_ui.HomeActivity;
import com.symerix.tai.tai_ui.tai_home.H5Fragment;
import com.symerix.tai.tai_ui.tai_verify.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import unnamed.ApiService;

/** The four verification steps as a user runs them against the backend stand-in, and the routing between them. */
public class VerifyStepsTest extends BackendCase {

    @Test
    public void faceAsksForTheCameraAndTheRefusedLicenceStopsDetection() {
        // Status 6002 with an even last digit places the user at the face step, the first of four.
        userAt("085770070006", 6002);
        FaceVerifyActivity face = Robolectric.buildActivity(FaceVerifyActivity.class).setup().get();
        assertEquals("Pengenalan wajah（1/4）", face.tv_title_title.getText().toString());
        // Opening the screen asks for the camera at once, before anything is tapped.
        assertEquals(Manifest.permission.CAMERA, shadowOf(face).getLastRequestedPermission().requestedPermissions[0]);
        String[] camera = {Manifest.permission.CAMERA};
        // -1 is PackageManager.PERMISSION_DENIED; the refusal brings up a dialog whose button
        // opens this app's details page in the system settings.
        face.onRequestPermissionsResult(face.cameraPermissionRequestCode, camera, new int[]{-1});
        click(dialogView(face).findViewById(R.id.tv_btn));
        Intent settings = shadowOf(face).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.symerix.tai", settings.getDataString());
        // Emptying the started-activity queue here means the later null check only sees what the
        // granted permission starts.
        drain(face);
        grant(Manifest.permission.CAMERA);
        // 0 is PERMISSION_GRANTED; the screen then checks the liveness licence, gets it refused
        // and shows the start failure toast instead of opening detection.
        face.onRequestPermissionsResult(face.cameraPermissionRequestCode, camera, new int[]{0});
        until(() -> "Model Deteksi Manusia Bergerak Gagal Dimulai".equals(ShadowToast.getTextOfLatestToast()));
        assertNull("detection does not start", shadowOf(face).getNextStartedActivity());
    }

    @Test
    public void faceDetectedIsVerifiedAndTheKtpStepOpens() {
        userAt("085770070008", 6002);
        FaceVerifyActivity face = openFace();
        // Only a success with a liveness id lets the face step be submitted and the KTP step open.
        detected(true, "LIV-0008", null);
        // The result code and empty intent carry no outcome; the screen reads it from
        // LivenessResult.
        face.onActivityResult(face.livenessRequestCode, Activity.RESULT_OK, new Intent());
        assertEquals(OcrVerifyActivity.class.getName(), next(face));
        assertTrue(face.isFinishing());
    }

    @Test
    public void faceFailedOrRefusedOffersARetry() {
        userAt("085770070012", 6002);
        FaceVerifyActivity face = openFace();
        detected(false, null, "Wajah tidak terdeteksi");
        face.onActivityResult(face.livenessRequestCode, Activity.RESULT_OK, new Intent());
        assertEquals("Wajah tidak terdeteksi", ShadowToast.getTextOfLatestToast());
        assertFaceRetry(face);
        userAt("085770070012", 6003); // the stand-in now refuses the face step
        FaceVerifyActivity again = openFace();
        detected(true, "LIV-0012", null);
        again.onActivityResult(again.livenessRequestCode, Activity.RESULT_OK, new Intent());
        // The refusal comes back from the backend after a request, so the retry text is awaited
        // rather than read at once.
        until(() -> again.tv_faceResult.getText().toString().startsWith("biopsi gagal"));
        assertFaceRetry(again);
    }

    @Test
    public void ktpPhotoIsReadAndSubmittedThenContactsOpen() {
        // Status 6003 with an even digit: the KTP step of the full flow, numbered 2 of 4.
        userAt("085770070014", 6003);
        OcrVerifyActivity ocr = Robolectric.buildActivity(OcrVerifyActivity.class).setup().get();
        assertEquals("Unggah Foto（2/4）", ocr.tv_title_title.getText().toString());
        // One KTP photo in the single slot; the remove control appears as soon as it is set.
        photo(ocr, ocr.iv_photo, CameraActivity.class);
        assertEquals(View.VISIBLE, ocr.iv_remove.getVisibility());
        // The number read from the photo arrives asynchronously; 16 characters is its full length.
        until(() -> ocr.et_ktp.getText().length() == 16);
        // Pengguna plus the last four digits of the mobile number, here 0014, is the name expected
        // from the backend.
        assertEquals("Pengguna 0014", ocr.et_name.getText().toString());
        click(ocr.btn_next);
        assertEquals(ContactsVerifyActivity.class.getName(), next(ocr));
        assertTrue(ocr.isFinishing());
    }

    @Test
    public void shortFlowKtpNeedsBothPhotosAndTheFields() {
        // An odd last digit at 6002 gives the short flow, so the KTP step is numbered 1 of 3.
        userAt("085770070015", 6002);
        OcrVerifyActivity ocr = Robolectric.buildActivity(OcrVerifyActivity.class).setup().get();
        assertEquals("Unggah Foto（1/3）", ocr.tv_title_title.getText().toString());
        // With no photos, the next button only shows the Sesuai Dengan KTP toast and opens
        // nothing.
        assertRefused(ocr);
        // A KTP photo alone is still refused; the face photo in iv_photo1, taken with
        // CameraFaceActivity, is needed as well.
        photo(ocr, ocr.iv_photo2, CameraActivity.class);
        until(() -> ocr.et_ktp.getText().length() == 16);
        assertRefused(ocr);
        photo(ocr, ocr.iv_photo1, CameraFaceActivity.class);
        until(() -> ocr.facePhotoUploaded);
        // A blank name is refused too, even with both photos uploaded.
        ocr.et_name.setText(" ");
        assertRefused(ocr);
        ocr.et_name.setText("Pengguna 0015");
        click(ocr.btn_next);
        assertEquals(ContactsVerifyActivity.class.getName(), next(ocr));
    }

    @Test
    public void removeResetsEachPhotoSlotToItsOwnPlaceholder() {
        userAt("085770070017", 6002);
        OcrVerifyActivity ocr = Robolectric.buildActivity(OcrVerifyActivity.class).setup().get();
        photo(ocr, ocr.iv_photo1, CameraFaceActivity.class);
        until(() -> ocr.facePhotoUploaded); // the loading dialog holds the user until then
        photo(ocr, ocr.iv_photo2, CameraActivity.class);
        until(() -> ocr.backPhotoUploaded);
        // Next is enabled only while both slots hold an uploaded photo; removing either one
        // disables it again.
        assertTrue(ocr.btn_next.isEnabled());
        click(ocr.iv_remove1);
        // Each slot returns to its own image, img_id_face for the face and img_id for the KTP
        // side, with its take-photo hint shown and its remove control gone.
        assertPlaceholder(ocr.iv_photo1, R.mipmap.img_id_face, ocr.iv_takephoto1, ocr.iv_remove1);
        assertFalse(ocr.btn_next.isEnabled());
        click(ocr.iv_remove2);
        assertPlaceholder(ocr.iv_photo2, R.mipmap.img_id, ocr.iv_takephoto2, ocr.iv_remove2);
        // A full-flow user at 6003 gets the single-photo layout, whose remove must go back to
        // img_id as well.
        userAt("085770070018", 6003);
        OcrVerifyActivity ktp = Robolectric.buildActivity(OcrVerifyActivity.class).setup().get();
        photo(ktp, ktp.iv_photo, CameraActivity.class);
        click(ktp.iv_remove);
        assertPlaceholder(ktp.iv_photo, R.mipmap.img_id, ktp.iv_takephoto, ktp.iv_remove);
    }

    @Test
    public void contactsArePickedAndSubmittedThenTheBankCardOpens() {
        userAt("085770070020", 6004);
        synchronized (backend) { // the stand-in answers nothing meanwhile: a status tapped before the options load
            ContactsVerifyActivity early = Robolectric.buildActivity(ContactsVerifyActivity.class).setup().get();
            click(early.et_educationStatus);
            // While the options request is held, the education dialog opens with zero items rather
            // than failing.
            assertEquals(0, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        }
        ContactsVerifyActivity contacts = openContacts();
        assertEquals("Informasi Pribadi（3/4）", contacts.tv_title_title.getText().toString());
        chooseStatus(contacts);
        // chooseStatus takes item 2 of the education list and item 1 of the marital list, which
        // are SMA and Menikah.
        assertEquals("SMA", contacts.et_educationStatus.getText().toString());
        assertEquals("Menikah", contacts.et_maritalStatus.getText().toString());
        // The numbers are formatted as a phone's contacts store them, with a prefix, spaces and
        // dashes; the later submit succeeds only if the screen reduces them to digits.
        pick(contacts, contacts.et_contacts_1_name, "Ani", "+62 812-3456-0001");
        // One contact is not enough, and the statuses are already set, so next stays disabled
        // until the second is picked.
        assertFalse(contacts.btn_next.isEnabled());
        pick(contacts, contacts.et_contacts_2_name, "Budi", "0812 3456 0002");
        assertTrue(contacts.btn_next.isEnabled());
        click(contacts.btn_next); // the stand-in takes digits only
        assertEquals(BankCardVerifyActivity.class.getName(), next(contacts));
    }

    @Test
    public void aContactIsPickedAgainFromItsPhoneAndTheSamePhoneTwiceIsRefused() {
        userAt("085770070022", 6004);
        ContactsVerifyActivity contacts = openContacts();
        // The first pick fills both the name and the phone of contact 1.
        pick(contacts, contacts.et_contacts_1_name, "Ani", "081234560001");
        click(contacts.et_contacts_1_name);
        assertNull("the name field picks only the first time", drain(contacts));
        // Tapping the phone field opens the picker again, and the new contact replaces the name as
        // well as the number.
        pick(contacts, contacts.et_contacts_1_phone, "Citra", "081234560003");
        assertEquals("Citra", contacts.et_contacts_1_name.getText().toString());
        // Contact 2 gets the same number; the form still enables next, so the duplicate is caught
        // only on submit.
        pick(contacts, contacts.et_contacts_2_phone, "Dewi", "081234560003");
        chooseStatus(contacts);
        assertTrue(contacts.btn_next.isEnabled());
        click(contacts.btn_next);
        assertEquals("Nomor ponsel kontak tidak dapat sama", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(contacts).getNextStartedActivity());
    }

    @Test
    public void bankCardIsSubmittedAndTheApplyPageOpens() {
        userAt("085770070024", 6005);
        // Index 1 in the bank picker is BNI, as the next assertion shows.
        BankCardVerifyActivity bank = openBank(1);
        assertEquals("Informasi bank（4/4）", bank.tv_title_title.getText().toString());
        // The account holder name is taken from the user, and its null key listener keeps it from
        // being typed over.
        assertEquals("Pengguna 0024", bank.et_lengkap.getText().toString());
        assertNull("the name is not editable", bank.et_lengkap.getKeyListener());
        assertEquals("BNI", bank.et_name_bank.getText().toString());
        // Nine digits in both fields keep next disabled; ten digits in both enable it.
        bank.et_pilih.setText("123456789");
        bank.et_rekening.setText("123456789");
        assertFalse(bank.btn_next.isEnabled());
        bank.et_pilih.setText("1234567890");
        bank.et_rekening.setText("1234567890");
        assertTrue(bank.btn_next.isEnabled());
        click(bank.btn_next);
        Intent home = nextIntent(bank);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // open_apply true asks home to show the loan page for the new application.
        assertTrue(home.getBooleanExtra("open_apply", false));
        // Starting a new HomeActivity with the same intent checks that it selects the H5 tab and
        // loads the apply page for an application id.
        HomeActivity opened = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        H5Fragment h5 = tab(opened, H5Fragment.class);
        assertFalse(h5.isHidden());
        String page = shadowOf(h5.webView).getLastLoadedUrl();
        assertTrue(page, page.startsWith(backend.baseUrl() + "h5/apply?applyId="));
    }

    @Test
    public void differentNumbersAreRefusedAndAFailedApplyStillGoesHome() {
        userAt("085770070026", 6005);
        // Index 0 takes the first bank in the picker.
        BankCardVerifyActivity bank = openBank(0);
        bank.et_pilih.setText("1234567890");
        bank.et_rekening.setText("1234567899");
        click(bank.btn_next);
        assertEquals("Informasi nomor kartu bank berbeda", ShadowToast.getTextOfLatestToast());
        bank.et_rekening.setText("1234567890");
        // The main looper is held (no idle) while the stand-in takes the card; every product is then taken, so the apply is refused.
        assertTrue(bank.btn_next.performClick());
        // With the main thread held, the test drives the backend itself through ApiService: it
        // waits until the card step has moved the user to status 6010, then applies until an apply
        // is refused, so no product is left free when the app's own apply runs.
        ApiService api = ApiService.getInstance();
        // One ten-second limit covers both loops; each pass asserts that the clock has not yet
        // reached it.
        long end = System.currentTimeMillis() + 10_000;
        while (ok(api.getUserDetail()).status != 6010) assertTrue(System.currentTimeMillis() < end);
        String userId = ok(api.getUserDetail()).userId;
        while (api.applyLoan(userId).blockingFirst().getStatus() == 200) assertTrue(System.currentTimeMillis() < end);
        // Even with the apply refused, the screen opens home, without open_apply, and finishes.
        Intent home = nextIntent(bank);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(home.getBooleanExtra("open_apply", true));
        assertTrue(bank.isFinishing());
    }

    @Test
    public void backKeyAndReturnControlLeaveEachStep() {
        userAt("085770070028", 6002);
        // Each step is paired with the id of its own return control, since the id differs from
        // screen to screen.
        Object[][] steps = {{FaceVerifyActivity.class, R.id.ll_return}, {OcrVerifyActivity.class, R.id.backBtn},
                {ContactsVerifyActivity.class, R.id.ll_return}, {BankCardVerifyActivity.class, R.id.returnButton}};
        for (Object[] step : steps) {
            Class<? extends Activity> type = ((Class<?>) step[0]).asSubclass(Activity.class);
            Activity byKey = Robolectric.buildActivity(type).setup().get();
            // A back key press alone must finish the step.
            byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(type.getSimpleName(), byKey.isFinishing());
            // A fresh activity for the control, because the first one is already finishing.
            Activity byControl = Robolectric.buildActivity(type).setup().get();
            click(byControl.findViewById((Integer) step[1]));
            assertTrue(type.getSimpleName(), byControl.isFinishing());
        }
    }

    /** What a detection leaves in the liveness SDK, which the refused licence keeps from running. */
    private static void detected(boolean success, String livenessId, String errorMsg) {
        // LivenessResult keeps these in private static fields with no setters, so they are written
        // by reflection and hold until written again.
        ReflectionHelpers.setStaticField(LivenessResult.class, "success", success);
        ReflectionHelpers.setStaticField(LivenessResult.class, "livenessId", livenessId);
        ReflectionHelpers.setStaticField(LivenessResult.class, "errorMsg", errorMsg);
    }

    private static void grant(String permission) {
        // Granted on the application, so the permission check in any activity sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    /** The newest activity started, forgetting all started so far. */
    private static Intent drain(Activity activity) {
        Intent newest = shadowOf(activity).getNextStartedActivity();
        // Clearing after reading means the next drain returns only what the following tap starts,
        // not an older leftover.
        shadowOf(activity).clearNextStartedActivities();
        return newest;
    }

    private static View dialogView(FragmentActivity activity) {
        // Idling first lets the fragment transaction that shows the dialog run, so the tagged
        // fragment and its view exist.
        shadowOf(Looper.getMainLooper()).idle();
        // DialogBuilder is the tag the screens give their dialog fragment; the button is then
        // looked up in its view.
        return activity.getSupportFragmentManager().findFragmentByTag("DialogBuilder").getView();
    }

    private static void assertFaceRetry(FaceVerifyActivity face) {
        // The retry state: the result text starts with biopsi gagal, the button reads Verifikasi
        // ulang, and no next screen has been started.
        assertTrue(face.tv_faceResult.getText().toString().startsWith("biopsi gagal"));
        assertEquals("Verifikasi ulang", face.btn_next.getText().toString());
        assertNull(shadowOf(face).getNextStartedActivity());
    }

    /** A photo slot: the KTP camera behind the guide dialog, the face camera at once; the camera app answers with a bitmap. */
    private static void photo(OcrVerifyActivity ocr, View slot, Class<? extends CameraActivity> camera) {
        // Granted first so the tap goes straight on towards the camera instead of asking for the
        // permission.
        grant(Manifest.permission.CAMERA);
        click(slot);
        if (camera == CameraActivity.class) click(dialogView(ocr).findViewById(R.id.btn_next));
        Intent intent = drain(ocr);
        assertEquals(camera.getName(), intent.getComponent().getClassName());
        // The camera activity is built from the very intent the screen started, so whatever extras
        // the screen sent reach it.
        CameraActivity shot = Robolectric.buildActivity(camera, intent).setup().get();
        // On launch it starts the system capture intent; the answer puts a 4x4 bitmap under the
        // data extra, where ACTION_IMAGE_CAPTURE returns its thumbnail.
        Intent capture = drain(shot);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(shot).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        // The camera activity must finish with the picture; its result code and intent are then
        // handed back to the verify screen as the answer to its original request.
        assertTrue(shot.isFinishing());
        shadowOf(ocr).receiveResult(intent, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
    }

    private static void assertRefused(OcrVerifyActivity ocr) {
        // Earlier toasts are cleared, so a leftover Sesuai Dengan KTP from an earlier check cannot
        // satisfy this one.
        ShadowToast.reset();
        click(ocr.btn_next);
        assertEquals("Sesuai Dengan KTP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ocr).getNextStartedActivity());
    }

    private static void assertPlaceholder(ImageView photo, int placeholder, View takePhoto, View remove) {
        // getCreatedFromResId tells which resource the drawable was loaded from, so the check
        // passes only when the slot was reset from that exact image.
        assertEquals(placeholder, shadowOf(photo.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, takePhoto.getVisibility());
        assertEquals(View.GONE, remove.getVisibility());
    }

    private static FaceVerifyActivity openFace() {
        FaceVerifyActivity face = Robolectric.buildActivity(FaceVerifyActivity.class).setup().get();
        drain(face); // the camera permission request stays unanswered
        return face;
    }

    private static ContactsVerifyActivity openContacts() {
        grant(Manifest.permission.READ_CONTACTS);
        // Phones answers every query on the com.android.contacts authority, so a picked data URI
        // resolves to the name and number encoded in it.
        Robolectric.setupContentProvider(Phones.class, "com.android.contacts");
        ContactsVerifyActivity contacts = Robolectric.buildActivity(ContactsVerifyActivity.class).setup().get();
        // The screen loads its status options after opening; an empty marital list means they have
        // not arrived yet.
        until(() -> !contacts.maritalOptions.isEmpty());
        return contacts;
    }

    /** Education, then the marital status it asks for. */
    private static void chooseStatus(ContactsVerifyActivity contacts) {
        click(contacts.et_educationStatus);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    }

    /** Taps a contact field; the phone's picker answers with one contact. */
    private static void pick(ContactsVerifyActivity contacts, View field, String name, String number) {
        click(field);
        Intent intent = drain(contacts);
        assertNotNull("no contact picker", intent);
        assertEquals(Intent.ACTION_PICK, intent.getAction());
        // Phones ignores the row id and reads the name and number back from these query parameters
        // when the screen queries the URI.
        Uri uri = Uri.parse("content://com.android.contacts/data/1").buildUpon()
                .appendQueryParameter("name", name).appendQueryParameter("number", number).build();
        shadowOf(contacts).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The bank step once its list and name have loaded, with the bank at index chosen in its picker. */
    private static BankCardVerifyActivity openBank(int index) {
        BankCardVerifyActivity bank = Robolectric.buildActivity(BankCardVerifyActivity.class).setup().get();
        // The bank list and the user's name arrive asynchronously; the picker can offer items only
        // once the list is there.
        until(() -> bank.items != null && bank.et_lengkap.length() > 0);
        click(bank.et_name_bank);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        return bank;
    }

    /** The phone's contacts: the picked row is named in the picker's answer. */
    public static class Phones extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            // Each requested column gets the number parameter when it is Phone.NUMBER and the name
            // parameter otherwise, all in one row, so whatever columns the screen asks for come
            // back filled.
            for (int i = 0; i < row.length; i++) row[i] = uri.getQueryParameter(Phone.NUMBER.equals(projection[i]) ? "number" : "name");
            cursor.addRow(row);
            return cursor;
        }
        /**
         * Type lookups and writes answer null or zero.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
