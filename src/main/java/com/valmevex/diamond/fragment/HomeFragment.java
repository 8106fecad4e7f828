/*
 * Home tab that gives every catalogue tile in its layout one shared click handler, which starts
 * the matching activity. The three goods tiles all open GoodsListActivity and differ only in the
 * type extra, "1", "2" or "3". The other five tiles each open their own activity with no extras.
 */
package com.valmevex.diamond.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmevex.diamond.R;
import com.valmevex.diamond.activity.CertificateActivity;
import com.valmevex.diamond.activity.GlobalDiamondActivity;
import com.valmevex.diamond.activity.GoodsListActivity;
import com.valmevex.diamond.activity.InstantGoldActivity;
import com.valmevex.diamond.activity.PlatformIntoActivity;
import com.valmevex.diamond.activity.ShareScanActivity;

/**
 * 首页：各商品目录入口
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Ids of every tile that gets this fragment as its click listener. Any id added here also
     * needs a case in onClick; otherwise the Intent has no component set when startActivity runs.
     */
    private static final int[] ENTRIES = {R.id.home_gold, R.id.home_inlay, R.id.home_hard, R.id.home_diamond,
            R.id.home_gold_price, R.id.home_certificate, R.id.home_share, R.id.home_platform};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Every id must exist in fragment_home, because a missing one makes findViewById return
        // null and the setOnClickListener call fails.
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.home_gold:
                intent.setClass(getActivity(), GoodsListActivity.class);
                // The type string tells GoodsListActivity which catalogue to list. The next two
                // tiles use the same key with "2" and "3".
                intent.putExtra("type", "1");
                break;
            case R.id.home_inlay:
                intent.setClass(getActivity(), GoodsListActivity.class);
                intent.putExtra("type", "2");
                break;
            case R.id.home_hard:
                intent.setClass(getActivity(), GoodsListActivity.class);
                intent.putExtra("type", "3");
                break;
            case R.id.home_diamond:
                intent.setClass(getActivity(), GlobalDiamondActivity.class);
                break;
            case R.id.home_gold_price:
                intent.setClass(getActivity(), InstantGoldActivity.class);
                break;
            case R.id.home_certificate:
                intent.setClass(getActivity(), CertificateActivity.class);
                break;
            case R.id.home_share:
                intent.setClass(getActivity(), ShareScanActivity.class);
                break;
            case R.id.home_platform:
                intent.setClass(getActivity(), PlatformIntoActivity.class);
                break;
        }
        // Runs for every click, using the class chosen by the switch above.
        startActivity(intent);
    }
}
