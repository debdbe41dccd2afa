package com.dorlevex.beautyselfiecamera.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.listener.ImageActionListener;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Shows one image in a zoomable PhotoView and forwards every tap on it to the listener given at
 * construction, or else to the host activity.
 */
public class ImageDisplayFragment extends Fragment {
    String path = "";
    ImageActionListener listener;
    PhotoView photoView;
    public ImageDisplayFragment() {
        // For the framework, which recreates the page this way, as on rotation. onCreateView then
        // takes the host activity as the listener.
    }
    public ImageDisplayFragment(ImageActionListener listener) {
        this.listener = listener;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_display_images,container,false);
        photoView = view.findViewById(R.id.fdi_img_Image);
        Bundle bundle = getArguments();
        // Without arguments nothing is loaded and the view stays empty; only the "path" argument
        // is handed to Glide.
        if(bundle != null) {
            path = bundle.getString("path");
            Glide.with(getActivity()).load(path).into(photoView);
        }

        if (listener == null) {
            listener = (ImageActionListener) getActivity();
        }
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
        return view;
    }
}
