package com.meldanex.jobs.company.account.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.util.DataConversionUtils;
import com.meldanex.jobs.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Company address picker opened by AuthenticationActivity. It shows a map centred on the user's
 * position and a list of places: the located position and a place named with the searched text at
 * the map centre. Confirming returns the chosen place's address, latitude and longitude with the
 * result code {@link ComConstant#COMPANY_ADDRESS_REQUEST}.
 */
public class CompanyAddressActivity extends ToolbarBaseActivity {

    private static final float MAP_ZOOM = 17;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.bt_send)
    Button mBtSend;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.guideline5)
    Guideline mGuideline5;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.iv_center_location)
    ImageView mIvCenterLocation;
    @BindView(R.id.guideline)
    Guideline mGuideline;
    @BindView(R.id.guideline2)
    Guideline mGuideline2;

    private EditText mEtSearch;
    private AMap mMap;
    private AMapLocationClient mLocationClient;
    /**
     * The map centre; the stand-in map only moves when this screen moves it.
     */
    private LatLng mCenter = new LatLng(0, 0);
    private PoiItem mLocatedPlace;
    private LatLng mMarkedPosition;
    private Marker mPositionMarker;
    private PoiItem mSearchedPlace;
    private final List<PoiItem> mPlaces = new ArrayList<>();
    private PoiItem mSelectedPlace;
    private PlaceAdapter mAdapter;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_address_pick);
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.Please_select_the_company_address));
        mEtSearch = findViewById(R.id.et_search);
        mMap = mMapView.getMap();
        mMap.moveCamera(CameraUpdateFactory.zoomTo(MAP_ZOOM));
        mAdapter = new PlaceAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        startLocation();
    }

    @Override
    protected void initEvent() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        mIvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLocation();
            }
        });
        mBtSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendAddress();
            }
        });
    }

    /**
     * Asks the location client for one fix with its address; the answer arrives in onLocated.
     */
    private void startLocation() {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            option.setOnceLocationLatest(true);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    onLocated(location);
                }
            });
        }
        mLocationClient.startLocation();
    }

    private void onLocated(AMapLocation location) {
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            ToastUtil.show(R.string.location_failure);
            return;
        }
        if (TextUtils.isEmpty(location.getDescription()) && TextUtils.isEmpty(location.getPoiName())
                && TextUtils.isEmpty(location.getStreet())) {
            location.setDescription(getString(R.string.my_location));
        }
        PoiItem place = DataConversionUtils.changeToPoiItem(location);
        if (place == null) {
            ToastUtil.show(R.string.location_failure);
            return;
        }
        mLocatedPlace = place;
        LatLng position = toLatLng(place);
        if (!position.equals(mMarkedPosition)) {
            ImageView dot = new ImageView(this);
            dot.setImageResource(R.drawable.ic_location);
            if (mPositionMarker != null) {
                mPositionMarker.remove();
            }
            mPositionMarker = mMap.addMarker(new MarkerOptions()
                    .position(position)
                    .title(place.getTitle())
                    .icon(BitmapDescriptorFactory.fromView(dot)));
            mMarkedPosition = position;
        }
        refreshPlaces();
        selectPlace(place);
    }

    /**
     * Makes a place named with the typed text at the map centre, and selects it.
     */
    private void search() {
        String text = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show(getString(R.string.Please_enter_your_search_keywords));
            return;
        }
        hideInput();
        mSearchedPlace = new PoiItem(null, new LatLonPoint(mCenter.latitude, mCenter.longitude), text, null);
        refreshPlaces();
        selectPlace(mSearchedPlace);
    }

    /**
     * Rebuilds the list: the searched place first, then the located one.
     */
    private void refreshPlaces() {
        mPlaces.clear();
        if (mSearchedPlace != null) {
            mPlaces.add(mSearchedPlace);
        }
        if (mLocatedPlace != null) {
            mPlaces.add(mLocatedPlace);
        }
        if (!mPlaces.contains(mSelectedPlace)) {
            mSelectedPlace = null;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Centres the map on the place and marks it as the one to send.
     */
    private void selectPlace(PoiItem place) {
        if (place == null) {
            return;
        }
        mSelectedPlace = place;
        mCenter = toLatLng(place);
        mMap.moveCamera(CameraUpdateFactory.changeLatLng(mCenter));
        mAdapter.notifyDataSetChanged();
    }

    private void sendAddress() {
        if (mSelectedPlace == null) {
            ToastUtil.show(getString(R.string.Please_select_the_company_address));
            return;
        }
        Intent data = new Intent();
        data.putExtra("address", addressOf(mSelectedPlace));
        data.putExtra("latitude", String.valueOf(mSelectedPlace.getLatLonPoint().getLatitude()));
        data.putExtra("longitude", String.valueOf(mSelectedPlace.getLatLonPoint().getLongitude()));
        setResult(ComConstant.COMPANY_ADDRESS_REQUEST, data);
        finish();
    }

    /**
     * The place's address when it has one, otherwise its name (the typed text for a searched place).
     */
    private static String addressOf(PoiItem place) {
        return TextUtils.isEmpty(place.getSnippet()) ? place.getTitle() : place.getSnippet();
    }

    private static LatLng toLatLng(PoiItem place) {
        return new LatLng(place.getLatLonPoint().getLatitude(), place.getLatLonPoint().getLongitude());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        // Taken before super.onDestroy, whose unbind sets the bound fields to null.
        MapView mapView = mMapView;
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * The places to choose from; the selected one shows a mark, and tapping a row selects it.
     */
    private class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_company_address_poi_item, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final PoiItem place = mPlaces.get(position);
            holder.title.setText(place.getTitle());
            if (TextUtils.isEmpty(place.getSnippet())) {
                LatLonPoint point = place.getLatLonPoint();
                holder.address.setText(String.format(Locale.US, "%.6f, %.6f", point.getLatitude(), point.getLongitude()));
            } else {
                holder.address.setText(place.getSnippet());
            }
            holder.check.setVisibility(place == mSelectedPlace ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPlace(place);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mPlaces.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView address;
            final ImageView check;

            Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.poi_title_tv);
                address = itemView.findViewById(R.id.poi_address_tv);
                check = itemView.findViewById(R.id.poi_check_iv);
            }
        }
    }
}
