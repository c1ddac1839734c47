package com.ralvivia.udexpressmail.ui.activity;

import com.ralvivia.udexpressmail.ui.TemplateActivity;

/** Skeleton until its screen is written. */
public class OrderPayActivity extends TemplateActivity {
}
