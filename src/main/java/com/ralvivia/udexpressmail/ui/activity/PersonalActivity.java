/*
 * Personal settings screen: shows the stored avatar, phone, name and sex, and lets the user change
 * the avatar, name, sex or password, or log out. One popup serves two purposes, selected by mType.
 * With 1 its buttons take a photo or pick an image; with 2 they choose male or female. Camera and
 * gallery results come back through onActivityResult. That method leads to upLoadImg, whose
 * success calls changeHead with the uploaded image URLs. imgfile and the static fileName carry the
 * chosen picture between these steps.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.ImgEntry;
import com.ralvivia.udexpressmail.entry.UserEntry;
import com.ralvivia.udexpressmail.manager.CacheManager;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.view.CircleImageView;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.FileUtil;
import com.ralvivia.udexpressmail.utils.FileUtils;
import com.ralvivia.udexpressmail.utils.ImageUtils;
import com.ralvivia.udexpressmail.utils.Logger;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Package:com.ralvivia.udexpressmail.ui.activity
 * Desription:个人设置
 */
public class PersonalActivity extends TemplateActivity implements View.OnClickListener{
    /**
     * Request code passed with the name screen; the result handler compares it against resultCode.
     */
    private static final int CHANGE_NAME = 101;
    /**
     * Static so the camera file name set in getCameraTempFile can still be read in
     * onActivityResult.
     */
    private static String fileName;
    private CircleImageView circleImageView;
    private String headUrl, phone, name, sex;
    private ProtocolManager protocolManager;
    private CacheManager cacheManager;
    /**
     * Separate inflation of the layout, used only as the anchor passed to showAtLocation.
     */
    private View parentView;
    /**
     * The picture to upload. It is set by the gallery picker or after a camera thumbnail is made,
     * and cleared after an upload failure or a successful head change.
     */
    private File imgfile;
    private final static int TAKE_PICTURE = 1;
    public final static int PHOTOZOOM = 19;
    private PopupWindow pop = null;
    private LinearLayout ll_popup;
    private Button popButton1, popButton2, popButton3;
    /**
     * Popup mode: 1 means the buttons act on the avatar, 2 means they set the sex.
     */
    private int mType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        parentView= getLayoutInflater().inflate(R.layout.activity_personal, null);
        protocolManager = getManager(ProtocolManager.class);
        cacheManager=getManager(CacheManager.class);
        inintView();
        setData();
    }

    private void inintView(){

        mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle(getResources().getString(R.string.personal));
        mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PersonalActivity.this.finish();

            }
        }), TitleBar.SIDE_TYPE.LEFT);
        findViewById(R.id.rl_head).setOnClickListener(this);
        findViewById(R.id.rl_name).setOnClickListener(this);
        findViewById(R.id.rl_sex).setOnClickListener(this);
        findViewById(R.id.rl_changepass).setOnClickListener(this);
        findViewById(R.id.btn_quit).setOnClickListener(this);
        // The popup is built once here and reused; onClick relabels its buttons before each show.
        pop = new PopupWindow(this);

        View popview = getLayoutInflater().inflate(R.layout.set_popwindow, null);

        ll_popup = (LinearLayout) popview.findViewById(R.id.ll_popup);

        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Together with focusable and outside-touchable, this lets a touch outside the content
        // close the popup.
        pop.setBackgroundDrawable(null);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(popview);
        pop.update();
        RelativeLayout parent = (RelativeLayout) popview.findViewById(R.id.parent);
        popButton1 = (Button) popview.findViewById(R.id.item_popupwindows_camera);
        popButton2 = (Button) popview.findViewById(R.id.item_popupwindows_Photo);
        popButton3 = (Button) popview
                .findViewById(R.id.item_popupwindows_cancel);
        // Tapping the popup's outer area closes it, the same way the cancel button does.
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        popButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mType == 1) {
                    // 拍照
                    photo();
                } else {
                    // The sex field is set before the request so changeSex sends it and its
                    // success handler displays and saves it.
                    sex = "1";
                    changeSex();
                }
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        popButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mType == 1) {
                    // 从相册中去获取
                    imgfile = editUserPhoto(PHOTOZOOM);

                } else {
                    sex = "2";
                    changeSex();
                }

                pop.dismiss();
                ll_popup.clearAnimation();
            }

        });

        popButton3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

    }

    /**
     * 截图的方法
     * @param resultCode
     * @return
     */
    private File editUserPhoto(int resultCode) {
        // Opens the image picker with crop extras asking for a 1:1 crop scaled to 300x300 and
        // written to a temp file. The file is returned even if no picker exists; in that case only
        // the stack trace is printed.
        File file = null;
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        file = FileUtils.getTempFile();
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(file));

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        try {
            startActivityForResult(intent, resultCode);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
        return file;
    }

    public void photo() {
        // Launches the camera with a fresh output file; the result arrives under TAKE_PICTURE.
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                getCameraTempFile());
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    private Uri getCameraTempFile() {
        // The directory is created first so the camera can write into it.
        File savedir = new File(FileUtils.SDPATH);
        if (!savedir.exists()) {
            savedir.mkdirs();
        }

        // A millisecond timestamp names each capture, for example 1234567890123.png, so captures
        // do not overwrite each other.
        fileName = String.valueOf(System.currentTimeMillis()) + ".png";
        File file = new File(FileUtils.SDPATH + fileName);
        return Uri.fromFile(file);

    }

    private void updateGallery(String filename) {
        // Asks the media scanner to index the new file so other gallery apps can list it; the
        // completion callback does nothing.
        MediaScannerConnection.scanFile(this, new String[] { filename },
                null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });

    }


    private void setData(){
        headUrl = SharedPreferencesUtils.getUserHead(this);
        phone = SharedPreferencesUtils.getUserPhone(this);
        name = SharedPreferencesUtils.getUserName(this);
        sex = SharedPreferencesUtils.getUserSex(this);
        circleImageView = (CircleImageView) findViewById(R.id.im_head);
        // The default avatar is shown first and remains if no URL is stored or until the cached
        // image loads.
        circleImageView.setImageResource(R.drawable.icon_sy_grzx_mrtx);
        if (headUrl!=null && !headUrl.equals("")){
            cacheManager.loadImage(headUrl,circleImageView);
        }
        ((TextView)findViewById(R.id.tv_phone)).setText(phone);
        ((TextView)findViewById(R.id.tv_name)).setText(name);
        // Only "1" and "2" map to a label; an empty or other value leaves the layout text.
        if(!TextUtils.isEmpty(sex) && sex.equals("1")){
            ((TextView)findViewById(R.id.tv_sex)).setText("男");
        }else if(!TextUtils.isEmpty(sex) && sex.equals("2")){
            ((TextView)findViewById(R.id.tv_sex)).setText("女");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_head:
                mType = 1;
                popButton1.setText("拍照");
                popButton2.setText("相册");
                ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_name:
                // The current name is passed as the "name" extra to prefill the edit screen.
                redirectForResult(ChangeNameActivity.class, CHANGE_NAME, "name", name);
                break;
            case R.id.rl_sex:
                mType = 2;
                popButton1.setText("男");
                popButton2.setText("女");
                ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_changepass:
                redirect(ChangePassActivity.class);
                break;
            case R.id.btn_quit:
                logout();
                break;
        }
    }

    /**
     * 默认退出
     */
    private void logout(){

        showAlterDialog("退出登录", "是否退出当前账号？", "确定",
                "取消", new View.OnClickListener[]{new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismissAlterDialog();
                        quit();
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismissAlterDialog();
                    }
                }});

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For both request codes, success is judged by whether the expected file exists rather
        // than by resultCode, so a cancelled capture simply finds no file.
        switch (requestCode) {
            case TAKE_PICTURE:
                File file = new File(FileUtils.SDPATH
                        + fileName);
                if (file.exists()) {
                    // The full-size capture is added to the gallery, while a smaller copy written
                    // to temp.png is what gets uploaded.
                    updateGallery(FileUtils.SDPATH + fileName);
                    FileUtil.name_index = 0;
                    try {
                        ImageUtils.createImageThumbnail(PersonalActivity.this,FileUtils.SDPATH + fileName,FileUtils.SDPATH + "temp.png", 300, 100);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        // temp.png is then missing or an earlier capture's, so nothing is uploaded.
                        return;
                    }
                    imgfile = new File(FileUtils.SDPATH + "temp.png");
                    upLoadImg();
                } else {
                    return;
                }
                break;
            case PHOTOZOOM:
                try {
                    if (null != imgfile && imgfile.exists()) {
                        // Rebuilds the File from its path before uploading; any exception here is
                        // logged and no upload follows.
                        imgfile = new File(imgfile.getPath());
                        upLoadImg();
                    }
                } catch (Exception e) {
                    Logger.e(e);
                }
                break;
        }

        switch (resultCode) {
            case CHANGE_NAME:
                if (data != null) {
                    // The new name comes back in the same "name" extra that was sent out.
                    name = data.getStringExtra("name");
                    ((TextView)findViewById(R.id.tv_name)).setText(name);
                }
                break;

        }

    }

    /**
     * 上传头像
     */
    private void upLoadImg(){
        // Loading stays visible through the upload and the following changeHead request;
        // changeHead shows it again and its callbacks dismiss it.
        showLoading();
        HttpAction postHttp = new HttpAction(HttpMethodType.UPLOAD_IMG);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_USERID, SharedPreferencesUtils.getUserID(getApplicationContext()));

        postHttp.setActionListener(new ActionListener<ArrayList<ImgEntry>>() {

            @Override
            public void onSuccess(ArrayList<ImgEntry> result) {
                // Only the first returned image is used. Its full and thumbnail URLs are
                // registered with the profile by changeHead.
                changeHead(result.get(0).img, result.get(0).minimg);
            }

            @Override
            public void onFailure(int resultCode, String error) {
                dismissLoading();
                // Clearing the file means a later result must supply a new picture before another
                // upload.
                imgfile = null;
                if (TextUtils.isEmpty(error)) {
                    error = "头像上传失败";
                }
                showToast(error);
            }
        });
        protocolManager.uploadFiles(postHttp,imgfile);
    }

    /**
     * 修改性别
     */
    private void changeSex(){
        // Sends business type "1006" with the member id and the sex value chosen in the popup.
        HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1006");
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_SEX, sex);
        postHttp.setActionListener(new ActionListener<UserEntry>() {

            @Override
            public void onSuccess(UserEntry result) {
                dismissLoading();
                if(!TextUtils.isEmpty(sex) && sex.equals("1")){
                    ((TextView)findViewById(R.id.tv_sex)).setText("男");
                }else if(!TextUtils.isEmpty(sex) && sex.equals("2")){
                    ((TextView)findViewById(R.id.tv_sex)).setText("女");
                }
                // The local copy is updated only after the server accepts the change, so setData
                // shows the new sex next time.
                SharedPreferencesUtils.saveUserSex(getApplicationContext(), sex);
                showToast("性别修改成功");
            }

            @Override
            public void onFailure(int resultCode, String error) {
                dismissLoading();
                if (TextUtils.isEmpty(error)) {
                    error = "性别修改失败";
                }
                showToast(error);
            }
        });
        protocolManager.submit(postHttp);
        showLoading();
    }

    /**
     * 修改头像
     * @param url
     * @param thumbnailUrl
     */
    private void changeHead(final String url, String thumbnailUrl){
        // Sends business type "1004" to attach the uploaded image and thumbnail URLs to the
        // member.
        HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1004");
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
        postHttp.putParam("imgUrl", url);
        postHttp.putParam("thumbnailUrl", thumbnailUrl);
        postHttp.setActionListener(new ActionListener<Void>() {

            @Override
            public void onSuccess(Void result) {
                dismissLoading();
                // Shows the local file just uploaded instead of downloading the new URL. This
                // needs imgfile to still be set, so it is read before being cleared.
                cacheManager.loadImage("file://"+imgfile.getPath(),circleImageView);
                imgfile = null;
                // The remote URL is saved so setData loads it on the next visit.
                SharedPreferencesUtils.saveUserHead(getApplicationContext(), url);
                showToast("修改头像成功");
            }

            @Override
            public void onFailure(int resultCode, String error) {
                dismissLoading();
                if (TextUtils.isEmpty(error)) {
                    error = "修改头像失败";
                }
                showToast(error);
            }
        });
        protocolManager.submit(postHttp);
        showLoading();
    }


}
