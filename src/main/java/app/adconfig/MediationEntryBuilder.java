package app.adconfig;

public final class MediationEntryBuilder extends r1.j0_2 {
    MediationEntryBuilder() {
        super(MediationEntry.DEFAULT_INSTANCE);
    }

    public final void setEntryId(int entryId) {
        k();
        MediationEntry entry = (MediationEntry) l;
        entry.entryId = entryId;
        entry.bits |= 1;
    }

    public final void setNetwork(int network) {
        k();
        MediationEntry entry = (MediationEntry) l;
        entry.network = network;
        entry.bits |= 2;
    }

    public final void setUnitId(String unitId) {
        k();
        MediationEntry entry = (MediationEntry) l;
        entry.unitId = unitId;
        entry.bits |= 4;
    }

    public final void setAlternateUnitId(String unitId) {
        k();
        MediationEntry entry = (MediationEntry) l;
        entry.alternateUnitId = unitId;
        entry.bits |= 8;
    }
}
