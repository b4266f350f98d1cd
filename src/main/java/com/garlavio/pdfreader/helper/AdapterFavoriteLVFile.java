/*
 * Shows favorite PDF entries in a RecyclerView, one row per FileFavoriteInfo, and opens the tapped
 * entry in ViewPDFActivity. The adapter and each ViewHolder share the same list, so a holder reads
 * its row back by layout position when clicked. Binding fills in the size, the modification date
 * and a shortened name. Clicking passes the entry's id, path, name and size as extras and starts
 * the viewer for a result through MainActivity.
 */
package com.garlavio.pdfreader.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlavio.pdfreader.R;
import com.garlavio.pdfreader.helper.pdf.FileFavoriteInfo;
import com.garlavio.pdfreader.ui.main.MainActivity;
import com.garlavio.pdfreader.ui.viewPDF.ViewPDFActivity;
import com.github.barteksc.pdfviewer.PDFView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AdapterFavoriteLVFile extends RecyclerView.Adapter<AdapterFavoriteLVFile.ViewHolder> {
    private LayoutInflater inflater;

    SharedPreferences mSettings;

    private Context context;
    private ArrayList<FileFavoriteInfo> arr;

    private String STATE_LIST = "STATE_LIST";

    /**
     * The list is kept by reference, not copied, so the caller must use the adapter's notify
     * methods after changing it.
     */
    public AdapterFavoriteLVFile(Context context, int layout, ArrayList<FileFavoriteInfo> arr) {
        this.arr = arr;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSettings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_line, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FileFavoriteInfo fileDB = arr.get(position);

        if(fileDB!=null) {
            holder.tvSize.setText(fileDB.getSize());

            // The pattern gives a two-digit day, month and year, then 24-hour time, in the default
            // locale; getDate() is read as milliseconds since the epoch.
            DateFormat formatter = new SimpleDateFormat("dd/MM/yy HH:mm");

            holder.tvDate.setText(formatter.format(new Date(fileDB.getDate())));

            final String fileName = fileDB.getName();
            // Names of up to 32 chars are shown whole. Longer names become the first 15 chars,
            // then "...", then the last 13 chars, 31 chars in all. For example, a 40-char name
            // keeps indices 0-14 and 27-39.
            if(fileName.length()<33) {
                holder.tvName.setText(fileName);
            }else {
                String nameStart = fileName.substring(0, 15);
                String nameEnd = fileName.substring(fileName.length() - 13);
                holder.tvName.setText(nameStart + "..." + nameEnd);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        private ImageView icon;
        private TextView tvName;
        private TextView tvSize;
        private TextView tvDate;

        private PDFView pdfFirstPage;
        private Context context;

        public ViewHolder(Context context, View view) {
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
            // getLayoutPosition is the row's position in the current layout, and it indexes the
            // same list the adapter binds from.
            final FileFavoriteInfo fileDB = arr.get(getLayoutPosition());

            Intent intent = new Intent(context, ViewPDFActivity.class);
            // The file and search adapters send -1 here, while this one sends the favorite's
            // stored id.
            intent.putExtra("id", fileDB.getId());
            intent.putExtra("path", fileDB.getPath());
            intent.putExtra("name", fileDB.getName());
            // The context must be a MainActivity, because the viewer is started for a result with
            // request code 1 through a cast to it.
            intent.putExtra("size", fileDB.getSizeDouble());
            ((MainActivity) context).startActivityForResult(intent, 1);

        }
    }
}
