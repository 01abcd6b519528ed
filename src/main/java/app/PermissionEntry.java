/*
 * Holds one permission's name, a display label and a base protection level. When the label differs
 * from the name, the constructor only capitalises it, so "read contacts" becomes "Read contacts".
 * When the label equals the raw name, it keeps the text after the last dot and turns underscores
 * into spaces in lower case. For example, "android.permission.READ_CONTACTS" becomes
 * "READ_CONTACTS" and then "Read contacts". An empty label throws inside substring and falls back
 * to the name.
 */
package app;

import android.content.pm.PermissionInfo;
import android.os.Build;

import java.io.Serializable;

public final class PermissionEntry implements Serializable {
    public String name;
    public String label;
    public int level;

    public PermissionEntry(String name, String label, int level) {
        this.name = name;
        this.label = label;
        this.level = level;
        try {
            if (!label.equals(name)) {
                this.label = this.label.substring(0, 1).toUpperCase() + this.label.substring(1);
                return;
            }
            if (this.label.contains(".")) {
                String str = this.label;
                this.label = str.substring(str.lastIndexOf('.') + 1);
            }
            if (this.label.contains("_")) {
                this.label = this.label.replace("_", " ").toLowerCase();
                this.label = this.label.substring(0, 1).toUpperCase() + this.label.substring(1);
            }
        } catch (StringIndexOutOfBoundsException ignored) {
            this.label = name;
        }
    }

    public static int getProtectionLevel(PermissionInfo permissionInfo) {
        // On API 28 and later this uses getProtection; on earlier versions the raw field is masked
        // down to its base bits.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return permissionInfo.getProtection();
        }
        return permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE;
    }
}
