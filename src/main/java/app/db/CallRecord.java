/*
 * Value object for one call row, used for the CallsCache and RecentCalls tables. It carries the
 * number, a date string, company, type and type data strings, an optional contact name, and an
 * optional timestamp. Convenience constructors pass a bit mask to the main constructor to choose
 * which optional arguments are forced to null. company, type, typeData and isOnline stay mutable
 * after construction. All of them take part in equals and hashCode.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class CallRecord {
    public final String contactName;
    public final String date;
    /**
     * Mutable fields below are part of equals and hashCode. Changing one after the record is
     * placed in a hash-based collection moves it to a different hash.
     */
    public boolean isOnline;
    public String company;
    public final String phone;
    public final String simNum;
    public final String timestamp;
    public String type;
    public String typeData;

    // Bits of defaultMask mark arguments left at their default (null).
    public CallRecord(String phone, String date, String company, String type, String typeData, String contactName, String timestamp, int defaultMask) {
        // phone, company, type and typeData must be non-null. date is not checked and may be null.
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(typeData, "typeData");
        // Only bits 32 and 128 are tested; other bits are ignored. For example, 160 = 32 + 128
        // nulls both contactName and timestamp. 128 nulls only timestamp. 352 = 256 + 64 + 32
        // nulls contactName but keeps timestamp, which is what the CallsCacheHelper readers rely
        // on.
        if ((defaultMask & 32) != 0) {
            contactName = null;
        }
        if ((defaultMask & 128) != 0) {
            timestamp = null;
        }
        this.phone = phone;
        this.date = date;
        this.company = company;
        this.type = type;
        this.typeData = typeData;
        this.contactName = contactName;
        // Every constructor ends here, so simNum is always null and isOnline always starts false.
        this.simNum = null;
        this.timestamp = timestamp;
        this.isOnline = false;
    }

    // The Kotlin default-argument forms (ScreeningService): contactName and timestamp left null.
    public CallRecord(String phone, String date, String company, String type, String typeData) {
        this(phone, date, company, type, typeData, null, null, 160);
    }

    // ScreeningService: with contactName, timestamp left null.
    public CallRecord(String phone, String date, String company, String type, String typeData, String contactName) {
        this(phone, date, company, type, typeData, contactName, null, 128);
    }

    // CacheManagement: with contactName and timestamp.
    public CallRecord(String phone, String date, String company, String type, String typeData, String contactName, String timestamp) {
        this(phone, date, company, type, typeData, contactName, timestamp, 0);
    }

    @Override
    public final String toString() {
        return "PhoneClass(phone=" + this.phone + ", date=" + this.date + ", company=" + this.company + ", type=" + this.type + ", typeData=" + this.typeData + ", contactName=" + this.contactName + ", simNum=" + this.simNum + ", timestamp=" + this.timestamp + ", isOnline=" + this.isOnline + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallRecord)) {
            return false;
        }
        CallRecord other = (CallRecord) obj;
        // All nine fields must match, compared null-safely for the nullable strings.
        return Intrinsics.areEqual(this.phone, other.phone) && Intrinsics.areEqual(this.date, other.date) && Intrinsics.areEqual(this.company, other.company) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.typeData, other.typeData) && Intrinsics.areEqual(this.contactName, other.contactName) && Intrinsics.areEqual(this.simNum, other.simNum) && Intrinsics.areEqual(this.timestamp, other.timestamp) && this.isOnline == other.isOnline;
    }

    @Override
    public final int hashCode() {
        // The hash chains phone, date, company, type and typeData through StringUtils.combine. It
        // then folds in contactName, simNum and timestamp (0 when null) with a factor of 31 each,
        // and finally adds 1 or 0 for isOnline.
        int combine = StringUtils.combine(StringUtils.combine(StringUtils.combine(StringUtils.combine(this.phone.hashCode() * 31, 31, this.date), 31, this.company), 31, this.type), 31, this.typeData);
        String contactName = this.contactName;
        int hashCode = (combine + (contactName == null ? 0 : contactName.hashCode())) * 31;
        String simNum = this.simNum;
        int hashCode2 = (hashCode + (simNum == null ? 0 : simNum.hashCode())) * 31;
        String timestamp = this.timestamp;
        return (this.isOnline ? 1 : 0) + ((hashCode2 + (timestamp != null ? timestamp.hashCode() : 0)) * 31);
    }
}
