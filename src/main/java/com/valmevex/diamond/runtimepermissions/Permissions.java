/*
 * Package-private enum of three outcomes, GRANTED, DENIED and NOT_FOUND, usable only inside this
 * package.
 */
package com.valmevex.diamond.runtimepermissions;

enum Permissions {
    GRANTED, DENIED, NOT_FOUND;
}
