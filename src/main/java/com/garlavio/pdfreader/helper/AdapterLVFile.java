/*
 * Shows a mixed RecyclerView list of PDF files, native ads and a blank promo slot, and picks each
 * row's kind by the runtime class of the list element. getItemViewType maps FileInfo to PDF_FILE,
 * Ad to NATIVE_AD and TextView to BLANK_SPACE. onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder casts the element back and fills the holder. Tapping a file row starts
 * ViewPDFActivity for a result through MainActivity, and the blank slot's image opens a web page.
 * The list is held by reference and shared with the inner holders.
 */
package com.garlavio.pdfreader.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlavio.pdfreader.R;
import com.garlavio.pdfreader.helper.pdf.FileInfo;
import com.garlavio.pdfreader.ui.main.MainActivity;
import com.garlavio.pdfreader.ui.viewPDF.ViewPDFActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.github.barteksc.pdfviewer.PDFView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterLVFile extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view-type codes that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder dispatch on.
     */
    private final static int PDF_FILE = 0;
    private final static int NATIVE_AD = 1;
    private final static int BLANK_SPACE = 2;
    private LayoutInflater inflater;

    SharedPreferences mSettings;

    private Context context;
    /**
     * Elements are untyped and their class decides the row type, so only FileInfo, Ad and TextView
     * elements get a matching holder.
     */
    private List<Object> arr;

    private String STATE_LIST = "STATE_LIST";

    public AdapterLVFile(Context context, int layout, List<Object> arr) {
        this.arr = arr;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSettings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The PDF holder keeps the parent's context for its click handler, while the ad and blank
        // layouts use the adapter's own inflater.
        Context context = parent.getContext();
        if(viewType == PDF_FILE){
            return new PDFFileHolder(context, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_line, parent, false));
        }
        else if(viewType == NATIVE_AD){
            View view = inflater.inflate(R.layout.native_ad_layout, parent, false);
            return new NativeAdViewHolder(view);
        }
        else if(viewType == BLANK_SPACE){
            View view = inflater.inflate(R.layout.blank_space_for_ad, parent, false);
            return new BlankSpaceViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the element, so the cast below matches the holder that was
        // created for this position.
        int viewType = getItemViewType(position);
        if(viewType == PDF_FILE) {
            PDFFileHolder pdfFileHolder = (PDFFileHolder) holder;
            final FileInfo fileInfo = (FileInfo) arr.get(position);

            if (fileInfo != null) {
                pdfFileHolder.tvSize.setText(fileInfo.getSize());

                // The pattern gives a two-digit day, month and year with 24-hour time in the
                // default locale; getDate() is taken as epoch milliseconds.
                DateFormat formatter = new SimpleDateFormat("dd/MM/yy HH:mm");

                pdfFileHolder.tvDate.setText(formatter.format(new Date(fileInfo.getDate())));

                final String fileName = fileInfo.getName();
                // Names under 33 chars stay whole. Longer names keep the first 15 and last 13
                // chars around "...", 31 chars in all. For example, a 50-char name keeps indices
                // 0-14 and 37-49.
                if (fileName.length() < 33) {
                    pdfFileHolder.tvName.setText(fileName);
                } else {
                    String nameStart = fileName.substring(0, 15);
                    String nameEnd = fileName.substring(fileName.length() - 13);
                    pdfFileHolder.tvName.setText(nameStart + "..." + nameEnd);
                }
            }
        }
        else if(viewType == NATIVE_AD){
            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
            // getItemViewType only checks for Ad, so an element that reaches this point must be a
            // NativeAd for this cast to hold.
            NativeAd nativeAd = (NativeAd) arr.get(position);

            AdIconView adIconView = nativeAdViewHolder.adIconView;
            TextView tvAdTitle = nativeAdViewHolder.tvAdTitle;
            TextView tvAdBody = nativeAdViewHolder.tvAdBody;
            Button btnCTA = nativeAdViewHolder.btnCTA;
            LinearLayout adChoicesContainer = nativeAdViewHolder.adChoicesContainer;
            MediaView mediaView = nativeAdViewHolder.mediaView;
            TextView sponsorLabel = nativeAdViewHolder.sponsorLabel;

            tvAdTitle.setText(nativeAd.getAdvertiserName());
            tvAdBody.setText(nativeAd.getAdBodyText());
            btnCTA.setText(nativeAd.getAdCallToAction());
            sponsorLabel.setText(nativeAd.getSponsoredTranslation());
            // Add the Ad choices icon
            adChoicesContainer.removeAllViews();
            // The container is emptied first because holders are recycled; without that, each
            // rebind would stack another AdChoices view in the row.
            AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
            adChoicesContainer.addView(adChoicesView);

            // Only the call-to-action button and the media view are registered as clickable; the
            // title, body and icon are not in this list.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(btnCTA);
            clickableViews.add(mediaView);

            // The whole row is registered as the ad's container, together with the media and icon
            // views that the ad renders into.
            nativeAd.registerViewForInteraction(
                    nativeAdViewHolder.container,
                    mediaView,
                    adIconView,
                    clickableViews);
        }
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }

    @Override
    public int getItemViewType(int position){
        // The element's class, not its content, picks the type. A TextView element serves only as
        // a marker for the blank slot and is never displayed itself. Anything else gives -1.
        Object recyclerViewItem = arr.get(position);
        if(recyclerViewItem instanceof FileInfo){
            return PDF_FILE;
        }
        else if(recyclerViewItem instanceof Ad){
            return NATIVE_AD;
        }
        else if(recyclerViewItem instanceof TextView){
            return BLANK_SPACE;
        }
        return -1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they shift whenever elements are inserted or removed.
        return position;
    }

    /**
     * Holds the views of native_ad_layout; container is the whole row, which is passed as the ad's
     * interaction root.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        AdIconView adIconView;
        TextView tvAdTitle;
        TextView tvAdBody;
        Button btnCTA;
        LinearLayout adChoicesContainer;
        MediaView mediaView;
        TextView sponsorLabel;
        View container;

        NativeAdViewHolder(View itemView){
            super(itemView);
            container = itemView;
            adIconView = itemView.findViewById(R.id.native_ad_icon);
            tvAdTitle = itemView.findViewById(R.id.native_ad_title);
            tvAdBody = itemView.findViewById(R.id.native_ad_body);
            btnCTA = itemView.findViewById(R.id.native_ad_call_to_action);
            adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
            mediaView = itemView.findViewById(R.id.native_ad_media);
            sponsorLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
        }
    }

    public class PDFFileHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView icon;
        private TextView tvName;
        private TextView tvSize;
        private TextView tvDate;

        private PDFView pdfFirstPage;
        private Context context;

        public PDFFileHolder(Context context, View view) {
            super(view);
            this.context = context;
            icon = view.findViewById(R.id.imgIcon);
            tvName = view.findViewById(R.id.tvName);
            tvSize = view.findViewById(R.id.tvSize);
            tvDate = view.findViewById(R.id.tvDate);

            view.setOnClickListener(this);
        }

        public Context getContext() {
            return context;
        }

        @Override
        public void onClick(final View v) {
            // Only file rows carry this listener, so the element at the row's layout position is a
            // FileInfo.
            final FileInfo fileInfo = (FileInfo) arr.get(getLayoutPosition());

            Intent intent = new Intent(context, ViewPDFActivity.class);
            // -1 is sent in the id extra, where the favorites adapter sends the entry's stored id.
            intent.putExtra("id", -1);
            intent.putExtra("path", fileInfo.getPath());
            intent.putExtra("name", fileInfo.getName());
            // The context must be a MainActivity, which starts the viewer for a result with
            // request code 1.
            intent.putExtra("size", fileInfo.getSizeDouble());
            ((MainActivity) context).startActivityForResult(intent, 1);

        }

    }

    /**
     * The blank slot has no bound data. Its image opens a web page in whatever app handles
     * ACTION_VIEW for that URI, using the adapter's context.
     */
    public class BlankSpaceViewHolder extends RecyclerView.ViewHolder{
        BlankSpaceViewHolder(View view){
            super(view);
            ImageView imageView = view.findViewById(R.id.pdfAdImage);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.youtube.com/channel/example-channel"));
                    AdapterLVFile.this.context.startActivity(browserIntent);
                }
            });
        }
    }
}
