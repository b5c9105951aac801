package com.lorrovia.job.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrovia.job.R;

/**
 * A detail page's link in a WebView, shown on top of the details; its close control asks the host
 * to take it off the back stack.
 */
public class JobDetailsLinkFragment extends BaseFragment {

    private static final String ARG_LINK = "ARG_LINK";

    private String mLink;

    public JobDetailsLinkFragment() {
    }

    public static JobDetailsLinkFragment newInstance(String link) {
        JobDetailsLinkFragment fragment = new JobDetailsLinkFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LINK, link);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mLink = getArguments().getString(ARG_LINK);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_details_link, container, false);
        WebView webView = view.findViewById(R.id.webView);
        // Pages the link leads to open here too, not in another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(mLink);

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(mContext.getString(R.string.page_flag), JobDetailsLinkFragment.class.getSimpleName());
                mListener.changeFragment(bundle);
            }
        });
        return view;
    }
}
