package com.garrilix.common.event;

/** The exit red packet was taken. */
public class BackEvent {
}
