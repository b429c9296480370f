/*
 * Fills a MediationEntry. Each setter first calls copyOnWrite so a built or shared entry is never
 * changed, then stores the value and sets its bit. So setAlternateUnitId("") still makes
 * hasAlternateUnitId true and writes field 4 as two bytes.
 */
package app.adconfig;

import com.google.protobuf.GeneratedMessageLite;

public final class MediationEntryBuilder extends GeneratedMessageLite.Builder<MediationEntry, MediationEntryBuilder> {
    MediationEntryBuilder() {
        super(MediationEntry.DEFAULT_INSTANCE);
    }

    public final void setEntryId(int entryId) {
        copyOnWrite();
        MediationEntry entry = instance;
        entry.entryId = entryId;
        entry.bits |= 1;
    }

    public final void setNetwork(int network) {
        copyOnWrite();
        MediationEntry entry = instance;
        entry.network = network;
        entry.bits |= 2;
    }

    public final void setUnitId(String unitId) {
        copyOnWrite();
        MediationEntry entry = instance;
        entry.unitId = unitId;
        entry.bits |= 4;
    }

    public final void setAlternateUnitId(String unitId) {
        copyOnWrite();
        MediationEntry entry = instance;
        entry.alternateUnitId = unitId;
        entry.bits |= 8;
    }
}
