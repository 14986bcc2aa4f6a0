package com.ibm.rational.clearquest.core.query;

import com.ibm.rational.query.core.DisplayField;

/**
 * A representation of the model object '<em><b>CQ Display Field</b></em>'.
 * One result column of a parameterized query.
 *
 * @model
 */
public interface CQDisplayField extends DisplayField {
} // CQDisplayField
