/*
 * Shows a fixed disclaimer as justified HTML in a WebView. Each time the screen resumes, it sets
 * the host toolbar title and hides the host's date picker menu.
 */
package com.lorrovia.job.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorrovia.job.R;
import com.lorrovia.job.activity.HomeActivity;

public class DisclaimerFragment extends BaseFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_disclaimer, container, false);
        WebView mWebView = view.findViewById(R.id.webView);

        String data = "<html><body style=\"text-align:justify\">"
                + "This Job notifications is for informational purpose only, We will list job notifications from various sources, so please check once before apply any job, and do research in online about job notifications."
                + " All the content provided in this application is for informational purposes only. The owner of this app makes no representations as to the accuracy or completeness of any information on this app or found by following any link on this app. "
                + " Our app aggregates data from different job sources, formats and displays it in mobile-friendly version. You hereby acknowledge that any reliance upon any materials shall be at your sole risk."
                + "</body></Html>";
        // The HTML gets one space of padding on each side and is loaded straight from the string
        // as UTF-8 text/html.
        mWebView.loadData(String.format(" %s ",data), "text/html", "utf-8");

        return view;
    }


    @Override
    public void onResume() {
        // mContext is set in BaseFragment.onAttach, so it is available here. The cast assumes the
        // host is a HomeActivity and fails with ClassCastException otherwise.
        super.onResume();
        ((HomeActivity) getActivity()).mTitleTxt.setText(mContext.getString(R.string.disclaimer));
        ((HomeActivity) getActivity()).mSelectDateMenu.setVisibility(View.GONE);
    }
}
