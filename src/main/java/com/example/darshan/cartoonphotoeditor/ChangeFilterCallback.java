/*
 * Lets effect views ask the host to re-render or switch effects.
 */
package com.example.darshan.cartoonphotoeditor;

import effects.MyEffect;

public interface ChangeFilterCallback {
    void requestRender();
    void filterChanged(MyEffect effect);

}
