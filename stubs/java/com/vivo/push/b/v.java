/*
 * Stand-in for the vivo push SDK's base of commands received from the push service
 * (com.vivo.push.b.v; the SDK is not served by any registry): a command with a type number whose
 * fields its subclasses write and read.
 */
package com.vivo.push.b;

public class v extends com.vivo.push.w {
    public v(int command) {
        super(command);
    }
}
