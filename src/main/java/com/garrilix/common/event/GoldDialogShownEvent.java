package com.garrilix.common.event;

/** The gold dialog is showing. */
public class GoldDialogShownEvent {
}
