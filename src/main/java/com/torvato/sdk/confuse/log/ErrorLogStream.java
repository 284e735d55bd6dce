package com.torvato.sdk.confuse.log;

import com.torvato.sdk.framework.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

final class ErrorLogStream extends OutputStream {
    final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    @Override
    public void write(int b) {
        try {
            if (b == 10) {
                Logger.logInfo(buffer.toString());
                buffer.reset();
            } else
                buffer.write(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
