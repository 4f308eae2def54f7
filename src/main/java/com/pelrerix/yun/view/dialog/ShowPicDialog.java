package com.pelrerix.yun.view.dialog;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

public class ShowPicDialog extends DialogFragment {
    public ShowPicDialog(int index, ArrayList<String> pics) {
    }
}
