/*
 * Fills an attribute descriptor's choice list on demand, either from the stored query field
 * definition and entity definition, or, when either is missing, from the entity behind a custom
 * action. retrieveAndSetDelayedChoicesList ignores ClearQuest errors.
 * retrieveAndSetHardLimitDelayedChoicesList can rebuild the list from a fresh query, sorts it,
 * caps it at 10000 entries and rethrows errors as ProviderException. Both methods make a non-empty
 * list multi-select and add the current-user entry for the tested reference field types.
 */
package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQAction;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactCreatorAction;
import com.ibm.rational.clearquest.core.dctprovider.CQAttributeDescriptorHelper;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.clearquest.core.dctprovider.util.CQSessionHelper;
import com.ibm.rational.dct.artifact.core.Action;
import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.rational.clearquest.cqjni.CQEntity;
import com.rational.clearquest.cqjni.CQEntityDef;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQQueryDef;
import com.rational.clearquest.cqjni.CQQueryFieldDef;
import com.rational.clearquest.cqjni.CQSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class CQAttributeDescriptorHelperImpl extends EObjectImpl implements CQAttributeDescriptorHelper
{

  /**
   * The no-argument constructor leaves this field and entityDef_ null, which sends
   * retrieveAndSetDelayedChoicesList to the action-based path; the hard-limit method reads both
   * without a check, so it needs the two-argument constructor.
   */
  protected CQQueryFieldDef queryFieldDef_ = null;

  protected CQEntityDef entityDef_ = null;

  protected CQAttributeDescriptorHelperImpl()
  {
    super();
  }

  protected CQAttributeDescriptorHelperImpl(CQEntityDef entityDef, CQQueryFieldDef queryFieldDef)
  {
    entityDef_ = entityDef;
    queryFieldDef_ = queryFieldDef;
  }

  @Override
  protected EClass eStaticClass()
  {
    return DctproviderPackage.eINSTANCE.getCQAttributeDescriptorHelper();
  }

  public void retrieveAndSetDelayedChoicesList(AttributeDescriptor attributeDescriptor, Action action, ProviderLocation provider, EList selected)
  {
    if ((queryFieldDef_ == null) || (entityDef_ == null))
    {
      // Set the choice list from the custom action, if the given attribute
      // belongs to that.
      setChoiceListFromAction(attributeDescriptor, action);
      return;
    }
    String[] choices = null;
    boolean forceClosedChoice = false;
    try
    {
      choices = queryFieldDef_.GetChoiceList();
      String fieldName = queryFieldDef_.GetFieldPathName();
      if ((choices != null) && (choices.length > 0))
      {

        // Clearing first means a repeated call replaces the list rather than appending duplicates.
        attributeDescriptor.getChoicesList().clear();
        for (int ii = 0; ii < choices.length; ii++)
        {
          attributeDescriptor.getChoicesList().add(choices[ii]);
        }
        // Reference fields to users also offer the current-user choice.
        long fieldType = queryFieldDef_.GetFieldType();
        if ((fieldType == 6L) || (fieldType == 5L))
        {

          CQEntityDef referenceEntityDef = entityDef_.GetFieldReferenceEntityDef(fieldName);
          referenceEntityDef.GetName();
          if (referenceEntityDef.GetName().equals("users"))
            attributeDescriptor.getChoicesList().add("[CURRENT_USER]");
        }

        attributeDescriptor.setMultiSelect(true);
        // forceClosedChoice is never changed from false here, so only field type 1 forbids values
        // outside the list.
        if (queryFieldDef_.GetFieldType() == 1L || forceClosedChoice)
          attributeDescriptor.setNonChoicesAllowed(false);
      }
      else
      {
        // With a null or empty list the existing choices are left untouched and only type 2
        // changes the descriptor, by making it multi-line.
        switch ((int) queryFieldDef_.GetFieldType())
        {
          case 2:
            attributeDescriptor.setMultiLines(true);
            break;
        }

      }
    }
    catch (CQException ex)
    {
    }
  }

  /**
   * Other action types return without touching the descriptor. A ClearQuest or provider failure
   * after the clear can leave the list empty or partly filled.
   */
  private void setChoiceListFromAction(AttributeDescriptor desc, Action action)
  {
    CQEntity ent = null;

    try
    {
      if (action instanceof CQArtifactCreatorAction)
      {
        ent = ((CQArtifactCreatorAction) action).getCQEntity();
      }
      else if (action instanceof CQAction)
      {
        ent = ((CQArtifact) ((CQAction) action).getArtifact()).getCQEntity();
      }
      else
      {
        return;
      }
      /*
       * This may not work for a multi-entity (join) query.
       */
      String[] choices = ent.GetFieldChoiceList(desc.getName());
      desc.getChoicesList().clear();
      // The blank entry always comes first, so choices {"A","B"} become ["", "A", "B"].
      desc.getChoicesList().add(""); //$NON-NLS-1$
      for (int i = 0; i < choices.length; i++)
      {
        desc.getChoicesList().add(choices[i]);
      }
    }
    catch (ProviderException ex)
    {

    }
    catch (CQException ex)
    {

    }
  }

  /**
   * Returns true only when the list was cut to the 10000-entry limit.
   */
  public boolean retrieveAndSetHardLimitDelayedChoicesList(AttributeDescriptor attributeDescriptor, Action action, ProviderLocation provider, EList selected, boolean alwaysRePopulate) throws ProviderException
  {
    boolean choiceLengthEnforced = false;
    String[] choices = null;
    boolean forceClosedChoice = false;
    try
    {
      if (alwaysRePopulate)
      {
        // The session is taken from the provider location and a new query on the entity is built,
        // so the choices are current rather than those cached in queryFieldDef_.
        CQSession cqSession = CQSessionHelper.getCQSession(provider);
        CQQueryDef queryDef = cqSession.BuildQuery(entityDef_.GetName());
        choices = queryDef.GetChoiceListByFieldPath(queryFieldDef_.GetFieldPathName());
      }
      else
      {
        choices = queryFieldDef_.GetChoiceList();
      }
      String fieldName = queryFieldDef_.GetFieldPathName();
      if ((choices != null) && (choices.length > 0))
      {
        int choiceLength = choices.length;
        // The limit is applied after sorting, so from 12000 choices the alphabetically first 10000
        // are kept and true is returned.
        if (choices.length > 10000)
        {
          choiceLength = 10000;
          choiceLengthEnforced = true;
        }
        // Arrays.asList is backed by the array, so the sort reorders choices in place; toArray
        // then copies the result.
        List tempchoicesList = Arrays.asList(choices);
        Collections.sort(tempchoicesList);
        choices = (String[]) tempchoicesList.toArray(new String[0]);
        attributeDescriptor.getChoicesList().clear();
        for (int ii = 0; ii < choiceLength; ii++)
        {
          attributeDescriptor.getChoicesList().add(choices[ii]);
        }
        // Reference fields to users also offer the current-user choice.
        long fieldType = queryFieldDef_.GetFieldType();
        if ((fieldType == 6L) || (fieldType == 5L))
        {

          CQEntityDef referenceEntityDef = entityDef_.GetFieldReferenceEntityDef(fieldName);
          referenceEntityDef.GetName();
          if (referenceEntityDef.GetName().equals("users"))
            attributeDescriptor.getChoicesList().add("[CURRENT_USER]");
        }

        attributeDescriptor.setMultiSelect(true);
        if (queryFieldDef_.GetFieldType() == 1L || forceClosedChoice)
          attributeDescriptor.setNonChoicesAllowed(false);
      }
      else
      {
        switch ((int) queryFieldDef_.GetFieldType())
        {
          case 2:
            attributeDescriptor.setMultiLines(true);
            break;
        }

      }
    }
    catch (CQException ex)
    {
      // Both catch blocks rethrow with code 1, so callers only have to handle ProviderException.
      throw new ProviderException(ex.getMessage(), 1);

    }
    catch (RuntimeException e)
    {
      throw new ProviderException(e.getMessage(), 1);
    }

    return choiceLengthEnforced;
  }

}
