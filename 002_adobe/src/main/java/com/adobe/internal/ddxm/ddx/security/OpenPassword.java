package com.adobe.internal.ddxm.ddx.security;

import com.adobe.internal.ddxm.model.OpenPasswordType;

/**
 * The open password, needed in order to open the resulting PDF file.
 */
public class OpenPassword extends OpenPasswordType
{
}
