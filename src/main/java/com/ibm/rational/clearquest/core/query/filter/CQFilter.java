package com.ibm.rational.clearquest.core.query.filter;

import com.ibm.rational.query.core.filter.Operator;

/**
 * A representation of the model object '<em><b>CQ Filter</b></em>'.
 * One condition on a field: the field path (name), the operator with its operands, whether the
 * operands are given (static) or asked for when the query runs (dynamic), and the prompt text.
 *
 * @model
 */
public interface CQFilter extends CQFilterResource {
    /**
     * The field path the condition applies to.
     */
    String getName();

    void setName(String value);

    /**
     * The prompt shown for a dynamic filter.
     */
    String getDescription();

    /**
     * Only used as prompt text when the filter type is DYNAMIC.
     */
    void setDescription(String value);

    /**
     * @model containment="true"
     */
    Operator getOperator();

    /**
     * The operator is contained, so assigning it here takes it out of any other filter that held
     * it.
     */
    void setOperator(Operator value);

    CQFilterType getFilterType();

    /**
     * STATIC keeps the operands in the operator; DYNAMIC asks for them when the query runs.
     */
    void setFilterType(CQFilterType value);

} // CQFilter
