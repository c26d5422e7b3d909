/*
 * Lists the drawable objects from a local SQLite database, lets the user filter them through a
 * search view, and opens the step screen for the chosen object. onCreate first prepares the
 * database file through DataBaseHelper and sets its version to 1 when it differs. init then wires
 * the views and listeners, and loadListDrawObject fills the list. Each database use here opens and
 * closes its own connection, so none stays open between methods. The back key and the back button
 * both show the rate dialog, whose buttons finish this activity.
 */
package com.dallavan.howtodrawanimeeyes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.dallavan.howtodrawanimeeyes.adapter.DrawObjectAdapter;
import com.dallavan.howtodrawanimeeyes.buzz.BusinessNetWork;
import com.dallavan.howtodrawanimeeyes.buzz.BuzzDrawObject;
import com.dallavan.howtodrawanimeeyes.buzz.DataBaseHelper;
import com.dallavan.howtodrawanimeeyes.entity.EntityDrawObject;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ActivityMain extends Activity  implements  SearchView.OnQueryTextListener, SearchView.OnCloseListener{
    ImageButton btnBack;
    ListView listViewDrawObject;
    ArrayList<EntityDrawObject> listDrawObject;
    BuzzDrawObject objBuzzDrawObject;
    SQLiteDatabase sqlConnect;
    TextView txtAppTitle;
    ImageButton btnShare;
    SearchView editsearch;
    AdView bannerAdv;
    DrawObjectAdapter drawObjectAdapter;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_layout);
        // Any exception from createDataBase is caught here, and start-up goes on to open the
        // database.
        DataBaseHelper dbHelper = new DataBaseHelper(this);
        try {
            dbHelper.createDataBase();
        } catch (Exception e) {
        }
        sqlConnect = openOrCreateDatabase(Global.DB_NAME,
                MODE_PRIVATE, null);
        int version = sqlConnect.getVersion();
        // When the stored version is not 1, DataBaseHelper.onUpgrade is called with the old and
        // new numbers and the version is then written as 1. Later starts that read version 1 take
        // the else branch.
        if (version != 1) {
            sqlConnect.close();
            dbHelper.onUpgrade(sqlConnect, version, 1);
            sqlConnect = openOrCreateDatabase(Global.DB_NAME,
                    MODE_PRIVATE, null);
            sqlConnect.setVersion(1);
            sqlConnect.close();
        } else {
            // The connection is closed on both paths. loadListDrawObject opens its own.
            sqlConnect.close();
        }
        init();
        loadListDrawObject();

    }

    @SuppressLint("CutPasteId")
    public void init() {
        listViewDrawObject = (ListView) findViewById(R.id.listViewCategori);

        txtAppTitle = (TextView) findViewById(R.id.txtTitle);
        txtAppTitle.setText(Global.APP_NAME);
        btnShare = (ImageButton) findViewById(R.id.btnShare);
        btnBack = (ImageButton) findViewById(R.id.btnBack);
        objBuzzDrawObject = new BuzzDrawObject();
        editsearch = (SearchView) findViewById(R.id.search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The search view uses this activity's searchable info and is shown expanded; its text and
        // close events come back to this class's SearchView callbacks.
        editsearch.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        editsearch.setIconifiedByDefault(false);
        editsearch.setOnQueryTextListener(this);
        editsearch.setOnCloseListener(this);
        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyDialog objMyDialog = new MyDialog(ActivityMain.this);
                objMyDialog.shareVia();

            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyDialog objMyDialog = new MyDialog(ActivityMain.this);
                objMyDialog.showAlertRateDialog();
            }
        });
        bannerAdv = (AdView) findViewById(R.id.advBanneView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdv.loadAd(adRequest);

        bannerAdv.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                bannerAdv.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded() {
                bannerAdv.setVisibility(View.VISIBLE);
            }
        });

    }

    private void loadListDrawObject() {
        sqlConnect = openOrCreateDatabase(Global.DB_NAME,
                MODE_PRIVATE, null);
        listDrawObject = objBuzzDrawObject.getListObject(sqlConnect);
        // Global.LIST_MAKE_OBJECT gets a new list holding the same entries, so adding or removing
        // items in listDrawObject afterwards does not change it.
        Global.LIST_MAKE_OBJECT = new ArrayList<EntityDrawObject>();
        Global.LIST_MAKE_OBJECT.addAll(listDrawObject);
        // The connection is closed before the adapter is built, since the list is already in
        // memory.
        sqlConnect.close();
        drawObjectAdapter = new DrawObjectAdapter(
                this, R.layout.item_make_object_layout, listDrawObject);
        listViewDrawObject.setAdapter(drawObjectAdapter);
        listViewDrawObject.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                BusinessNetWork objBuzzNetWork = new BusinessNetWork(ActivityMain.this);
                // The step screen loads its images from Global.DATA_URL, so without a connection
                // the no-internet dialog is shown instead, and its button finishes this activity.
                if (objBuzzNetWork.isConnected()) {
                    EntityDrawObject selectedObject = listDrawObject
                            .get(position);
                    doLoadActivity(selectedObject);
                } else {
                    MyDialog objMydialog = new MyDialog(ActivityMain.this);
                    objMydialog.alertNoInternetConnection();
                }
            }
        });
    }

    private void doLoadActivity(EntityDrawObject objSelectObject) {
        Intent intent = new Intent(this, ActivityDrawStep.class);
        Bundle bundle = new Bundle();
        // The entity goes in as a Serializable inside a nested Bundle, which ActivityDrawStep
        // unwraps in the same two steps.
        bundle.putSerializable("SelecttedDrawObject", objSelectObject);
        intent.putExtra("SelecttedDrawObjectBunder", bundle);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the rate dialog, and the key is still passed to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyDialog objMyDialog = new MyDialog(ActivityMain.this);
            objMyDialog.showAlertRateDialog();
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public boolean onClose() {
        // Closing the search passes an empty query to the adapter's filter; returning false keeps
        // the SearchView's default close handling.
        drawObjectAdapter.filter("");
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Both a submit and each text change refilter the list; returning false leaves the
        // SearchView's default handling in place.
        drawObjectAdapter.filter(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        drawObjectAdapter.filter(text);
        return false;
    }
}
