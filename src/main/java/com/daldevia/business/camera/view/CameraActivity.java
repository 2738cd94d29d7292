/*
 * Lets the user pick source and target languages and has the system camera write a photo into the
 * app's cache. The photo then goes to TranslateUtil.translatePicture. The answer arrives on the
 * network thread and is handed to the main thread, where showResult opens ResultBitmapActivity
 * with the translated text; the photo itself travels through the static CommonUtil.bitmap. Both
 * spinners use Const.LAN_LIST_CN, whose positions match Const.LAN_LIST_KEY, so a selected index
 * maps straight to the key sent.
 */
package com.daldevia.business.camera.view;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.daldevia.base.BaseActivity;
import com.daldevia.business.data.PictureBean;
import com.daldevia.business.result.view.ResultBitmapActivity;
import com.daldevia.util.CommonCallback;
import com.daldevia.util.CommonUtil;
import com.daldevia.util.Const;
import com.daldevia.util.TranslateUtil;
import com.naiguikeji.znfy.R;

import org.angmarch.views.NiceSpinner;

import java.io.File;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;

/**
 * 拍照翻译: takes a photo with the system camera and translates the text in it.
 */
public class CameraActivity extends BaseActivity<Object> implements View.OnClickListener {
    /**
     * Request code that onActivityResult checks to recognise the camera's answer.
     */
    private static final int REQUEST_CAMERA = 1;
    private NiceSpinner spinnerSrc;
    private NiceSpinner spinnerDes;
    private File photo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected Object initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // One fixed file, so each new photo overwrites the last one.
        photo = new File(getCacheDir(), "photo.jpg");
        spinnerSrc = findViewById(R.id.nice_spinner_src);
        spinnerDes = findViewById(R.id.nice_spinner_des);
        spinnerSrc.attachDataSource(Const.LAN_LIST_CN);
        // The defaults 0 and 1 select 英语 and 中文, which are sent as "en" and "zh".
        spinnerSrc.setSelectedIndex(getIntent().getIntExtra("language_src", 0));
        spinnerDes.attachDataSource(Const.LAN_LIST_CN);
        spinnerDes.setSelectedIndex(getIntent().getIntExtra("language_des", 1));
        findViewById(R.id.iv_camera_back).setOnClickListener(this);
        findViewById(R.id.btn_index_exchange).setOnClickListener(this);
        findViewById(R.id.btn_camera_take).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_camera_back:
                finish();
                break;
            case R.id.btn_index_exchange:
                // Swaps the two selections, e.g. 英语→中文 becomes 中文→英语.
                int des = spinnerDes.getSelectedIndex();
                spinnerDes.setSelectedIndex(spinnerSrc.getSelectedIndex());
                spinnerSrc.setSelectedIndex(des);
                break;
            case R.id.btn_camera_take:
                // The camera app writes the full-size photo to our file.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Lets the camera app write through the content URI to this app's private file.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_CAMERA);
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled capture or a failed capture leave the screen as it is.
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK) {
            return;
        }
        byte[] image;
        // Reads the whole file the camera wrote; a missing or unreadable file shows 翻译失败.
        try (BufferedSource source = Okio.buffer(Okio.source(photo))) {
            image = source.readByteArray();
        } catch (IOException e) {
            Toast.makeText(this, "翻译失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Kept in a static field for ResultBitmapActivity, since only the text goes into its
        // intent.
        CommonUtil.bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
        // Indices become service keys here, e.g. index 2 becomes "jp".
        TranslateUtil.translatePicture(image, Const.LAN_LIST_KEY.get(spinnerSrc.getSelectedIndex()),
                Const.LAN_LIST_KEY.get(spinnerDes.getSelectedIndex()), new CommonCallback() {
                    @Override
                    public void onResult(int code, final Object data) {
                        // The callback runs on the network thread, so views and toasts are reached
                        // through the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showResult((PictureBean) data);
                            }
                        });
                    }
                });
    }

    private void showResult(PictureBean bean) {
        // data is null when the call failed, so null, a non-zero error_code and a missing data
        // block all count as failure.
        if (bean == null || bean.getError_code() != 0 || bean.getData() == null) {
            Toast.makeText(this, "翻译失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, ResultBitmapActivity.class);
        intent.putExtra("result", bean.getData().getSumDst());
        startActivity(intent);
        // Finishing here means Back from the result skips this screen.
        finish();
    }
}
