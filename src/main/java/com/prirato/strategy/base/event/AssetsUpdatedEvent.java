package com.prirato.strategy.base.event;

/** Posted on the event bus when the kept asset amounts change. */
public class AssetsUpdatedEvent {
}
