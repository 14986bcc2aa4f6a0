package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.Parameter;
import com.rational.clearquest.cqjni.CQEntity;

/**
 * A representation of the model object '<em><b>CQ Parameter</b></em>': an action parameter bound
 * to a field of a record.
 */
public interface CQParameter extends Parameter {

    int getChoiceListType();

    void setChoiceListType(int type);

    CQEntity getCQEntity();

    void setCQEntity(CQEntity ent);

    /**
     * A second string value held beside the inherited one, with its own getter and setter.
     */
    String getOriginalValue();

    void setOriginalValue(String value);

} // CQParameter
