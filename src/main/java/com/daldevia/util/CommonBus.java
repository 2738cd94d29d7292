package com.daldevia.util;

/**
 * EventBus event that MainActivity subscribes to.
 */
public class CommonBus {
}
