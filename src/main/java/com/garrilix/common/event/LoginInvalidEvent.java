package com.garrilix.common.event;

/** Posted on EventBus when the backend answers status 80001: the login is no longer valid. */
public class LoginInvalidEvent {
}
