package com.jeffmony.media.effect;

/**
 * Result of a music change. Every callback is a no-op; override only the events you need.
 */
public class EffectListener {

    /**
     * @param id 特效id: the new id for an add, the changed one for an update or delete
     */
    public void onEffectId(int id) {

    }

    public void onFailed(int errorCode) {

    }
}
