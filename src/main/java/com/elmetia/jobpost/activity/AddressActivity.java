/*
 * Lets the user pick province, then city, then area by stacking copies of this screen, one per
 * level, chosen by the "type" extra. The province level first syncs the three local JSON files.
 * When any file is missing it unzips bundled copies from assets on an IO thread, while
 * AddressPresenter fetches remote file descriptors with MD5s. MD5Compare waits for both, queues
 * downloads for files whose MD5 differs, and doReadFile shows provinces once nothing is pending.
 * Each pick either opens the next level with the filtered sub-list or returns the built-up
 * AddressDictionary, and onActivityResult forwards a child's result up the stack.
 */
package com.elmetia.jobpost.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elmetia.jobpost.R;
import com.elmetia.jobpost.app.AppConstans;
import com.elmetia.jobpost.module.AddressDictionary;
import com.elmetia.jobpost.module.AreasDictionary;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.AddressPresenter;
import com.elmetia.jobpost.util.FileUtils;
import com.elmetia.jobpost.util.MD5Utils;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.util.ZipUtils;
import com.elmetia.jobpost.view.AddressActivityView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description    :省市区选择activity
 */

public class AddressActivity extends RetrofitActivity implements AddressActivityView {
    private AddressPresenter mAddressPresenter;
    private List<AreasDictionary> mAddressList=new ArrayList<>();
    /**
     * isGetAddressOver and isUnzipOver are the two completion flags MD5Compare waits on. Either
     * event may finish first, so each sets its flag and calls MD5Compare, and only the later call
     * gets past the gate.
     */
    private boolean isGetAddressOver;
    private boolean isUnzipOver;
    private File areasFile,citiesFile,provinceFile;
    /**
     * Remote entries whose MD5 differed from the local file; onDownSuccess clears them one by one
     * and reads the files once none still need an update.
     */
    List<AreasDictionary> needDown = new ArrayList<>();
    /**
     * Rows shown in the ListView: provinces at type 0 once doReadFile runs, or the sub-list handed
     * in by the parent screen at types 1 and 2.
     */
    List<AddressDictionary> list = new ArrayList<>() ;
    private List<AddressDictionary> areasList;
    private List<AddressDictionary> cityList;
    /**
     * The address filled in level by level: each screen sets only its own fields and passes the
     * object down, so the deepest pick returns all of them.
     */
    AddressDictionary resultAddress = new AddressDictionary();
    /**
     * 0 shows provinces, 1 cities and 2 areas; the click handler and the data loading both branch
     * on this value.
     */
    private int type;
    private String parentId;
    private ArrayList<AddressDictionary> array = new ArrayList<>(); ;
    private ListView lv_list;
    /**
     * isNeedUzip is set when a local JSON file was missing; isNeedDown when at least one MD5
     * differed; isDownOver once every queued download reported success.
     */
    private boolean isNeedUzip;
    private boolean isNeedDown;
    private boolean isDownOver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        list.clear();
        array.clear();
        // A missing extra gives 0, so a plain launch starts at the province level and runs the
        // file sync.
        type = getIntent().getIntExtra("type",0);
        parentId = getIntent().getStringExtra("parentId");
        if (type!=0){
            // Only deeper levels receive their rows and the partial address from the parent's
            // intent; a missing "list" extra would make addAll throw.
            list.addAll((List<AddressDictionary>) getIntent().getSerializableExtra("list"));
            resultAddress = (AddressDictionary) getIntent().getSerializableExtra("address");
        }


        TextView mytext=(TextView)findViewById(R.id.mytext);
        ImageView leftImage=(ImageView)findViewById(R.id.leftImage);
        mytext.setText("选择地址");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each level loads only what it needs to filter the next one: provinces need cities.json,
        // cities need areas.json, and the area level loads nothing.
        if (type==0){
            String citiesJson = FileUtils.readSdFile(AppConstans.sdPath + "cities.json");
            Gson gson = new Gson();
            cityList = gson.fromJson(citiesJson, new TypeToken<List<AddressDictionary>>() {}.getType());
        }else if (type==1){
            String areasJson = FileUtils.readSdFile(AppConstans.sdPath + "areas.json");
            Gson gson = new Gson();
            areasList = gson.fromJson(areasJson, new TypeToken<List<AddressDictionary>>() {}.getType());
        }
        lv_list = (ListView) findViewById(R.id.lv_list);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // drop the sub-list collected by an earlier click
                array.clear();
                // For example, clicking a province with id p1 collects every city whose provinceid
                // equals p1, ignoring case, into array.
                if (type==0){
                    for (AddressDictionary lists:cityList){
                        if (lists.getProvinceid().equalsIgnoreCase(list.get(position).getProvinceid())){
                            array.add(lists);
                        }
                    }
                    // An empty match means the province has no cities in the data, so the pick
                    // ends at the province and returns straight away.
                    if (array.size()>0){
                        resultAddress.setProvinceid(list.get(position).getProvinceid());
                        resultAddress.setProvince(list.get(position).getProvince());
                        Intent intent = new Intent(AddressActivity.this,AddressActivity.class);
                        intent.putExtra("type",1);
                        intent.putExtra("list",array);
                        intent.putExtra("address",resultAddress);
                        // The city screen's answer comes back through onActivityResult with
                        // request code 10002.
                        startActivityForResult(intent,10002);
                    }else{
                        Intent intent = new Intent();
                        resultAddress.setProvince(list.get(position).getProvince());
                        resultAddress.setProvinceid(list.get(position).getProvinceid());
                        intent.putExtra("address",resultAddress);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                }else if (type==1){
                    for (AddressDictionary lists:areasList){
                        if (lists.getCityid().equalsIgnoreCase(list.get(position).getCityid())){
                            array.add(lists);
                        }
                    }
                    if (array.size()>0){
                        resultAddress.setCityid(list.get(position).getCityid());
                        resultAddress.setCity(list.get(position).getCity());
                        Intent intent = new Intent(AddressActivity.this,AddressActivity.class);
                        intent.putExtra("type",2);
                        intent.putExtra("list",array);
                        intent.putExtra("address",resultAddress);
                        startActivityForResult(intent,10003);
                    }else{
                        Intent intent = new Intent();
                        resultAddress.setCity(list.get(position).getCity());
                        resultAddress.setCityid(list.get(position).getCityid());
                        intent.putExtra("address",resultAddress);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                }else{
                    Intent intent = new Intent();
                    resultAddress.setArea(list.get(position).getArea());
                    resultAddress.setAreaid(list.get(position).getAreaid());
                    intent.putExtra("address",resultAddress);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        //在这里查网络中是否有地址文件更新
         areasFile = new File(AppConstans.sdPath + "areas.json");
         citiesFile = new File(AppConstans.sdPath + "cities.json");
         provinceFile = new File(AppConstans.sdPath + "province.json");
        // Only the province level checks for updates; deeper levels bind the list they were given
        // at once.
        if (type == 0) {
            doUpdateFile();
        }else if (type==1){
            ArrayAdapter<AddressDictionary> arrayAdapter = new ArrayAdapter<>(this, R.layout.text_item_macth, R.id.tv_num, list);
            lv_list.setAdapter(arrayAdapter);
        }else if (type==2){
            ArrayAdapter<AddressDictionary> arrayAdapter = new ArrayAdapter<>(this, R.layout.text_item_macth, R.id.tv_num, list);
            lv_list.setAdapter(arrayAdapter);
        }


    }

    /**
     * 进行文件的更新
     */
    private void doUpdateFile() {
        // The remote descriptor request starts before and alongside the unzip; its reply lands in
        // onAddressSucess.
        mAddressPresenter = new AddressPresenter(this,this);
        mAddressPresenter.getAddress();
        if (!areasFile.exists() || !citiesFile.exists() || !provinceFile.exists()){
            isNeedUzip=true;
            // Each archive is extracted in turn on an IO thread, and map blocks until its archive
            // is done. The item consumer does nothing; only the completion action, after all
            // three archives, sets isUnzipOver. An exception in any unzip ends the stream through
            // the error consumer, which toasts it, so completion does not run.
            Observable.just("areas.zip","cities.zip","province.zip").map(new Function<String, String>() {
                @Override
                public String apply(@NonNull String s) throws Exception {
                        ZipUtils.UnZipFolder(getAssets().open(s),AppConstans.sdPath);
                        return s;
                }
            }).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<String>() {
                @Override
                public void accept(@NonNull String s) throws Exception {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    ToastUtil.makeText("地址文件解压失败");
                }
            }, new Action() {
                @Override
                public void run() throws Exception {
                    isUnzipOver=true;
                    MD5Compare(mAddressList);
                }
            });

        }
    }

    /**
     * MD5校验比较
     * @param address
     */
    private void MD5Compare(List<AreasDictionary> address) {
        // Both branches run the same comparison loop; they differ only in the gate, since freshly
        // unzipped files must exist before their MD5 can be taken.
        if (isNeedUzip){//如果需要解压，那么判断解压完毕再往下走。
            if (isGetAddressOver&&isUnzipOver){
                for (AreasDictionary areasDictionary:address) {
                    // The test asks whether the entry's name is contained in the literal, so a
                    // name like "areas" or "areas.json" matches; the first matching branch wins.
                    if ("areas.json".contains(areasDictionary.getName())){
                        // The remote MD5 is compared case-insensitively with the local file's. A
                        // mismatch marks the entry, queues it and starts its download to the
                        // matching .zip path under sdPath.
                        if (!areasDictionary.getMd5().equalsIgnoreCase(MD5Utils.getFileMD5(areasFile))) {
                            areasDictionary.setNeedUpdate(true);
                            needDown.add(areasDictionary);
                            mAddressPresenter.downFile(areasDictionary.getName(),AppConstans.sdPath+"areas.zip",areasDictionary.getUrl());
                        }
                    }else if ("cities.json".contains(areasDictionary.getName())){
                        if (!areasDictionary.getMd5().equalsIgnoreCase(MD5Utils.getFileMD5(citiesFile))) {
                            areasDictionary.setNeedUpdate(true);
                            needDown.add(areasDictionary);
                            mAddressPresenter.downFile(areasDictionary.getName(),AppConstans.sdPath+"cities.zip",areasDictionary.getUrl());
                        }
                    }else if ("province.json".contains(areasDictionary.getName())){
                        if (!areasDictionary.getMd5().equalsIgnoreCase(MD5Utils.getFileMD5(provinceFile))) {
                            areasDictionary.setNeedUpdate(true);
                            needDown.add(areasDictionary);
                            mAddressPresenter.downFile(areasDictionary.getName(),AppConstans.sdPath+"province.zip",areasDictionary.getUrl());
                        }
                    }
                }
                // The flag records that downloads are pending, so doReadFile waits for
                // onDownSuccess instead of reading now.
                if (needDown.size()>0){
                    isNeedDown=true;
                }
                if (!isNeedDown){//不需要下载的情况：网络上省市区的文件与当前文件一致，改情况下去读取文件
                    doReadFile();
                }
            }
        }else{
            // All three files already exist, so only the server reply is awaited.
            if (isGetAddressOver){
                for (AreasDictionary areasDictionary:address) {
                    if ("areas.json".contains(areasDictionary.getName())){
                        if (!areasDictionary.getMd5().equalsIgnoreCase(MD5Utils.getFileMD5(areasFile))) {
                            areasDictionary.setNeedUpdate(true);
                            needDown.add(areasDictionary);
                            mAddressPresenter.downFile(areasDictionary.getName(),AppConstans.sdPath+"areas.zip",areasDictionary.getUrl());
                        }
                    }else if ("cities.json".contains(areasDictionary.getName())){
                        if (!areasDictionary.getMd5().equalsIgnoreCase(MD5Utils.getFileMD5(citiesFile))) {
                            areasDictionary.setNeedUpdate(true);
                            needDown.add(areasDictionary);
                            mAddressPresenter.downFile(areasDictionary.getName(),AppConstans.sdPath+"cities.zip",areasDictionary.getUrl());
                        }
                    }else if ("province.json".contains(areasDictionary.getName())){
                        if (!areasDictionary.getMd5().equalsIgnoreCase(MD5Utils.getFileMD5(provinceFile))) {
                            areasDictionary.setNeedUpdate(true);
                            needDown.add(areasDictionary);
                            mAddressPresenter.downFile(areasDictionary.getName(),AppConstans.sdPath+"province.zip",areasDictionary.getUrl());
                        }
                    }
                }
                if (needDown.size()>0){
                    isNeedDown=true;
                }
                if (!isNeedDown){//不需要下载的情况：网络上省市区的文件与当前文件一致，改情况下去读取文件
                    doReadFile();
                }
            }
        }
    }




    @Override
    public void onAddressSucess(List<AreasDictionary> address) {
        // The reply is copied into mAddressList before the flag is set, because the unzip
        // completion may call MD5Compare with this same list.
        mAddressList.clear();
        mAddressList.addAll(address);
        isGetAddressOver=true;
        MD5Compare(mAddressList);
    }

    /**
     * The descriptors could not be had: with none to compare, the local files are read as they
     * are (once unzipped).
     */
    @Override
    public void onFailed(String msg) {
        isGetAddressOver=true;
        MD5Compare(mAddressList);
    }

    @Override
    public void onIntentError(String msg) {
        onFailed(msg);
    }

    /**
     * fileName is matched against entry names ignoring case, and only the first match is cleared.
     * With two queued downloads, the first callback returns early at the second loop and the
     * second one triggers doReadFile.
     */
    @Override
    public void onDownSuccess(String fileName) {
        for (AreasDictionary areasDictionary:needDown) {
            if (areasDictionary.getName().equalsIgnoreCase(fileName)){
                areasDictionary.setNeedUpdate(false);
                break;
            }
        }
        for (AreasDictionary areasDictionary:needDown) {
            if (areasDictionary.isNeedUpdate()){
                return;
            }
        }
        isDownOver=true;
        doReadFile();
    }

    private void doReadFile() {
        // Proceeds when nothing was queued for download or when every queued download has
        // finished.
        if ( !isNeedDown || isDownOver){
            String provinceJson = FileUtils.readSdFile(AppConstans.sdPath + "province.json");
            Gson gson = new Gson();
            // The type check leaves list untouched at other levels, where it already holds the
            // passed-in rows.
            if (type==0){
                List<AddressDictionary> provinceList = gson.fromJson(provinceJson, new TypeToken<List<AddressDictionary>>() {}.getType());
                // Read again now: onCreate read cities.json before it was unzipped or updated.
                cityList = gson.fromJson(FileUtils.readSdFile(AppConstans.sdPath + "cities.json"), new TypeToken<List<AddressDictionary>>() {}.getType());
                list.addAll(provinceList);
            }
            // ArrayAdapter writes each item's toString into the tv_num view of the row layout.
            ArrayAdapter<AddressDictionary> arrayAdapter = new ArrayAdapter<>(this, R.layout.text_item_macth, R.id.tv_num, list);
            lv_list.setAdapter(arrayAdapter);
            
        }
    }
    /**
     * Receives the child level's finished address and passes it on unchanged, so a chain of three
     * screens unwinds in one go back to the original caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child closed with back has set no result, so data is null and this level stays open
        // for another pick.
        if (requestCode==10003&&data!=null){
            AddressDictionary address= (AddressDictionary) data.getSerializableExtra("address");
            Intent intent = new Intent();
            intent.putExtra("address",address);
            setResult(RESULT_OK, intent);
            finish();

        }else if (requestCode==10002&&data!=null){
            AddressDictionary address= (AddressDictionary) data.getSerializableExtra("address");
            Intent intent = new Intent();
            intent.putExtra("address",address);
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
