// A small stand-in for Luban (top.zibin.luban), written for this project; not the original library.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
