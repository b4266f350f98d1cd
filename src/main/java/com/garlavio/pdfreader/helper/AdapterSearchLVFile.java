/*
 * Lists PDF search results in a RecyclerView, one row per FileInfo, and opens the tapped file in
 * ViewPDFActivity. Binding fills in the size, the modification date and a shortened name. On a
 * click, each ViewHolder reads its row back from the shared list by layout position and starts the
 * viewer for a result through SearchActivity. The list is held by reference, so changes to it only
 * show after the adapter's notify calls.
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
import com.garlavio.pdfreader.helper.pdf.FileInfo;
import com.garlavio.pdfreader.ui.search.SearchActivity;
import com.garlavio.pdfreader.ui.viewPDF.ViewPDFActivity;
import com.github.barteksc.pdfviewer.PDFView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AdapterSearchLVFile extends RecyclerView.Adapter<AdapterSearchLVFile.ViewHolder> {
    private LayoutInflater inflater;

    SharedPreferences mSettings;

    private Context context;
    private ArrayList<FileInfo> arr;

    private String STATE_LIST = "STATE_LIST";

    public AdapterSearchLVFile(Context context, int layout, ArrayList<FileInfo> arr) {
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
        final FileInfo fileInfo = arr.get(position);

        // A null element leaves the recycled row's previous texts in place, because nothing is
        // reset here.
        if(fileInfo!=null) {
            holder.tvSize.setText(fileInfo.getSize());

            // The pattern gives a two-digit day, month and year with 24-hour time in the default
            // locale; getDate() is read as epoch milliseconds.
            DateFormat formatter = new SimpleDateFormat("dd/MM/yy HH:mm");

            holder.tvDate.setText(formatter.format(new Date(fileInfo.getDate())));

            final String fileName = fileInfo.getName();
            // Names shorter than 33 chars are shown whole. From 33 chars up, the first 15 and last
            // 13 chars are joined by "...". For example, a 33-char name drops only indices 15-19.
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

        public ViewHolder(final Context context, View view) {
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
            // getLayoutPosition indexes the same list that onBindViewHolder reads from.
            final FileInfo fileInfo = arr.get(getLayoutPosition());

            Intent intent = new Intent(context, ViewPDFActivity.class);
            // -1 goes in the id extra, where the favorites adapter sends the entry's stored id.
            intent.putExtra("id", -1);
            intent.putExtra("path", fileInfo.getPath());
            intent.putExtra("name", fileInfo.getName());
            // The context must be a SearchActivity, which receives the viewer's result with
            // request code 1.
            intent.putExtra("size", fileInfo.getSizeDouble());
            ((SearchActivity) context).startActivityForResult(intent, 1);

        }
    }
}
